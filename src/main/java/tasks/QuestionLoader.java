package tasks;

import android.view.View;

import app.common.McqQuestionLoader;
import app.quiz.ui.QuizViewModel;

import java.util.List;
import java.util.Map;

/**
 * Kind 1: loads the questions of a saved mock test. categoryIds holds the chapters to read and keys
 * the "categoryId_questionId" of every question of the test. The questions go to out and to the
 * quiz state; GONE is then reported on loadingVisibility.
 */
public final class QuestionLoader implements Runnable {
    public final QuizViewModel viewModel;
    public final Map<Integer, Integer> categoryIds;
    public final Map<String, Integer> keys;
    public final List out;

    public QuestionLoader(QuizViewModel viewModel, Map<Integer, Integer> categoryIds, Map<String, Integer> keys, List out, int kind) {
        this.viewModel = viewModel;
        this.categoryIds = categoryIds;
        this.keys = keys;
        this.out = out;
    }

    @Override
    public void run() {
        McqQuestionLoader.collect(viewModel.getApplication(), categoryIds.keySet(), keys, out);
        McqQuestionLoader.publish(viewModel, out);
        viewModel.loadingVisibility.postValue(View.GONE);
    }
}
