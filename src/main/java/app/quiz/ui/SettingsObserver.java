/*
 * Reacts to LiveData changes for the quiz settings screen, choosing by mode. Modes 0 and 1, and
 * every mode above 2, treat the value as a visibility for the progress bar and rebuild the
 * question count spinner once it is GONE. Mode 2 takes a list of mock test questions and replaces
 * the view model's questionsLiveData with a new MutableLiveData. It then builds two maps from the
 * list and starts a background QuestionLoader with them, returning without waiting for it.
 */
package app.quiz.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.model.MockTestQuestion;

import com.garnero.digital_electronics.quiz.QuizSettingsFragment;

import tasks.QuestionLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SettingsObserver implements Observer {
    public final int mode;
    public final QuizSettingsFragment fragment;

    public SettingsObserver(QuizSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                // The Integer is unboxed in the comparison below, so a null value throws
                // NullPointerException. VISIBLE and INVISIBLE show or hide the bar but leave the
                // spinner alone.
                Integer visibility = (Integer) value;
                fragment.binding.progressBar.setVisibility(visibility);
                if (visibility == View.GONE) {
                    fragment.setupQuestionCountSpinner();
                }
                break;

            case 1:
                Integer countVisibility = (Integer) value;
                fragment.binding.progressBar.setVisibility(countVisibility);
                if (countVisibility == View.GONE) {
                    fragment.setupQuestionCountSpinner();
                }
                break;

            case 2:
                List<MockTestQuestion> mockTestQuestions = (List<MockTestQuestion>) value;
                QuizViewModel viewModel = fragment.quizViewModel;

                if (viewModel.questionsLiveData != null) {
                    viewModel.questionsLiveData = null;
                }

                // Observers of the previous LiveData are not moved over, so anything waiting for
                // loaded questions must subscribe to this new object.
                viewModel.questionsLiveData = new MutableLiveData<>();

                Map<String, Integer> questionKeys = new HashMap<>();

                for (MockTestQuestion mockTestQuestion : mockTestQuestions) {
                    // Keys join the category and question ids, so category 3 with question 10
                    // gives "3_10" → 10, and a repeated pair keeps a single entry.
                    questionKeys.put(mockTestQuestion.category_id + "_" + mockTestQuestion.question_id, mockTestQuestion.question_id);
                }

                Map<Integer, Integer> categoryIds = new HashMap<>();
                for (MockTestQuestion mockTestQuestion : mockTestQuestions) {
                    // Each category id maps to itself, so duplicates collapse: (3, 10) and (3, 12)
                    // give {3=3}.
                    categoryIds.put(mockTestQuestion.category_id, mockTestQuestion.category_id);
                }

                // Questions are loaded on a background thread
                List loadedQuestions = new ArrayList<>();
                // loadedQuestions starts empty and nothing here reads it after the thread
                // starts.
                Thread thread = new Thread(new QuestionLoader(viewModel, categoryIds, questionKeys, loadedQuestions, 1));
                // The thread is started and not joined, so onChanged returns before loading
                // finishes.
                thread.start();
                break;

            default:
                Integer filteredCountVisibility = (Integer) value;
                fragment.binding.progressBar.setVisibility(filteredCountVisibility);
                if (filteredCountVisibility == View.GONE) {
                    fragment.setupQuestionCountSpinner();
                }
                break;
        }
    }
}
