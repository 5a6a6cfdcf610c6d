package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.garnero.digital_electronics.db.QuizDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Repository of quiz_details: writes run on executor (DispatchTask kind 12, DeleteQuizTask kind 5);
 * the top-scores LiveData of chapter and of mock quizzes are built once and cached here.
 */
public final class QuizDetailsRepository {

    public final QuizDetailsDao dao;
    public LiveData topScores;
    public LiveData mockTopScores;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public QuizDetailsRepository(Application application) {
        dao = QuizDatabase.getInstance(application).quizDetailsDao();
    }
}
