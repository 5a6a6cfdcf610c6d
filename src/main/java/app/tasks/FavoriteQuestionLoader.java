package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.common.McqQuestionLoader;
import app.quiz.ui.QuizViewModel;
import app.quiz2.Chapter;

import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

/**
 * Kind 18: collects the bookmarked questions of every chapter (as the all-favourites screen does)
 * into the quiz state's questionBuffer, then reports GONE on loadingVisibility.
 */
public final class FavoriteQuestionLoader implements Runnable {
    public final QuizViewModel quizState;

    public FavoriteQuestionLoader(QuizViewModel quizState, int kind) {
        this.quizState = quizState;
    }

    @Override
    public void run() {
        Context context = quizState.getApplication();
        for (Object item : Chapter.getChapters()) {
            String fileName = ((Chapter) item).fileName;
            // Each chapter keeps its bookmarks in its own preferences file; 1 under the id marks one.
            SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (preferences.getInt("total_mcqs_in_category", 0) <= 0) continue;
            for (McqQuestion question : McqQuestionLoader.read(context, fileName)) {
                if (preferences.getInt("" + question.getId(), 0) == 1) {
                    quizState.questionBuffer.add(question);
                }
            }
        }
        McqQuestionLoader.publish(quizState, quizState.questionBuffer);
        quizState.loadingVisibility.postValue(View.GONE);
    }
}
