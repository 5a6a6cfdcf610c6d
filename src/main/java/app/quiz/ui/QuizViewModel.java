package app.quiz.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity-scoped state of one quiz run: the settings screen loads questionsLiveData, the start
 * button puts the quiz into liveQuiz, the quiz screen counts answers, the summary saves it once.
 */
public class QuizViewModel extends AndroidViewModel {
    public final QuizConfig quizConfig = new QuizConfig();
    public MutableLiveData<List<McqQuestion>> questionsLiveData, liveQuiz;
    public final MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>();
    public ArrayList<McqQuestion> questionBuffer;
    public Integer[] answers;
    public int questionCount, correctCount, wrongCount;
    public boolean resultSaved;

    public QuizViewModel(Application application) {
        super(application);
    }
}
