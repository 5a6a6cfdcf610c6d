/*
 * Reacts to LiveData changes on the create-mock-test screen, with kind choosing how the value is
 * read. Kind 0 sets the progress bar visibility. Kind 1 shows the selected-question count and
 * hides its layout when there are none. Kind 2 hands a map to a DispatchTask on a new thread. Any
 * other kind loads the questions of an existing mock test into the view model's selection maps and
 * publishes the results.
 */
package app.mocktest;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.dispatch.DispatchTask;
import app.model.MockTestQuestion;

import com.garnero.digital_electronics.mock_tests.CreateMockTestFragment;
import mocktest.MockTestViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CreateMockTestObserver implements Observer {
    public final int kind;
    public final CreateMockTestFragment fragment;

    public CreateMockTestObserver(final CreateMockTestFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                Integer visibility = (Integer) o;
                // The value goes straight to setVisibility, so it is used as a View visibility
                // constant such as View.GONE.
                this.fragment.binding.progressBar.setVisibility(visibility);
                return;
            }
            case 1: {
                Integer count = (Integer) o;
                int intValue = count;
                CreateMockTestFragment fragment = this.fragment;
                // A count of zero or below hides the layout and shows "0"; a count of 7 makes the
                // layout visible and shows "7".
                if (intValue <= 0) {
                    fragment.binding.layout.setVisibility(View.GONE);
                    fragment.binding.titleView.setText("0");
                } else {
                    fragment.binding.layout.setVisibility(View.VISIBLE);
                    fragment.binding.titleView.setText(String.valueOf(count));
                }
                return;
            }
            case 2: {
                Map map = (Map) o;
                // The map is handled by DispatchTask kind 23 on a fresh thread, separate from the
                // thread that delivered the change, and a new thread starts for every change.
                new Thread(new DispatchTask(this, 23, map)).start();
                return;
            }
            default: {
                // Loads the questions of an existing mock test into the selection
                List list = (List) o;
                MockTestViewModel viewModel = this.fragment.viewModel;
                // An empty list changes nothing, and neither LiveData value is set.
                if (list.size() > 0) {
                    Iterator iterator = list.iterator();
                    HashMap selectedQuestions = viewModel.selectedQuestions;
                    HashMap categoryCounts = viewModel.categoryCounts;
                    while (iterator.hasNext()) {
                        MockTestQuestion record = (MockTestQuestion) iterator.next();
                        try {
                            int categoryId = record.category_id;
                            int questionId = record.question_id;
                            // Keys join the category and question ids with an underscore, so
                            // category 3 and question 42 give "3_42". A repeated pair keeps one
                            // entry, so selectedCount counts distinct questions.
                            selectedQuestions.put(categoryId + "_" + questionId, new QuestionKey(categoryId, questionId));
                            // If the category has no count yet, get returns null and unboxing
                            // throws. The exception is logged and the loop moves on, but the
                            // question was already added on the line above.
                            categoryCounts.put(categoryId, ((Integer) categoryCounts.get(categoryId)).intValue() + 1);
                        } catch (Exception e) {
                            Log.e("MoctTestViewModel", "addMockQuestionsForEditing: Number format exception!", e);
                        }
                    }
                    // Both LiveData values are set once, after the whole list has been processed.
                    viewModel.categoryCountsLiveData.setValue(categoryCounts);
                    Integer count = selectedQuestions.size();
                    viewModel.selectedCount.setValue(count);
                    return;
                }
                return;
            }
        }
    }
}
