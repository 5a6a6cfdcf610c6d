/*
 * Lists one category's questions as numbered check-box rows for building a mock test. Binding
 * reads the view model's selection map, while each row's holder handles the clicks, so categoryId
 * and viewModel must be set before any row is bound.
 */
package app.mocktest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.QuestionViewHolder;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion;

import java.util.ArrayList;
import java.util.List;

import mocktest.MockTestViewModel;
import quiz.QuizFilter;

/**
 * The questions of one category with a check box each; a question is checked while the view
 * model's selection holds "categoryId_questionId".
 */
public final class MockTestQuestionsAdapter extends RecyclerView.Adapter {
    public QuizFilter filter;
    public List data;
    public ArrayList filteredData;
    public int categoryId;
    public MockTestViewModel viewModel;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps this adapter, so its check box can reach categoryId and the view model
        // when clicked.
        return new QuestionViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        McqQuestion question = (McqQuestion) data.get(position);
        ((QuestionViewHolder) holder).titleText.setText((position + 1) + ". " + question.getQuestionText());
        ((QuestionViewHolder) holder).checkBox.setChecked(viewModel.selectedQuestions.containsKey(categoryId + "_" + question.getId()));
    }
}
