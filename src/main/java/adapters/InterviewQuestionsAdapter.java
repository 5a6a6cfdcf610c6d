/*
 * A RecyclerView adapter that inflates the same item_interview_question layout for every row and
 * fills it from data, choosing per kind how to read each element. onCreateViewHolder decides once
 * per holder, from kind, whether a tap navigates. onBindViewHolder casts the element at each
 * position to InterviewQuestion or Chapter, again by kind, so data must hold the type matching
 * kind or the cast throws. data has to be assigned before the RecyclerView first asks for the item
 * count.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz2.Chapter;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.interview_questions.InterviewQuestion;

import java.util.ArrayList;
import java.util.List;

import quiz.QuizFilter;

/**
 * kind 0 lists interview questions with their answers; kind 1 lists the chapters a mock test is
 * built from, and a tapped chapter opens its questions. data is shown, filteredData is the full
 * copy the filter works on.
 */
public final class InterviewQuestionsAdapter extends RecyclerView.Adapter {
    public final int kind;
    public QuizFilter filter;
    public List data;
    public ArrayList filteredData;

    public InterviewQuestionsAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from data, so the list shows exactly what data holds at that
        // moment.
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interview_question, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the inflated
        // view.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
        if (kind == 1) {
            // Only chapter rows are tappable; question rows get no click listener.
            view.setOnClickListener(v -> {
                // The position is read when the tap happens, not captured here, because a holder
                // is rebound to different rows as the list scrolls.
                Chapter chapter = (Chapter) data.get(holder.getAdapterPosition());
                Bundle bundle = new Bundle();
                // These three keys carry the tapped chapter's id, asset file name and title into
                // the mockTestQuestionsFragment destination.
                bundle.putInt("category_id", chapter.categoryId);
                bundle.putString("category_file_name", chapter.fileName);
                bundle.putString("category_name", chapter.name);
                Navigation.findNavController(v).navigate(R.id.mockTestQuestionsFragment, bundle);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView question = holder.itemView.findViewById(R.id.tv_question);
        TextView answer = holder.itemView.findViewById(R.id.tv_answer);
        if (kind == 0) {
            InterviewQuestion item = (InterviewQuestion) data.get(position);
            // Numbering is 1-based: position 0 shows as "1. " followed by the question text.
            question.setText((position + 1) + ". " + item.getUsefulQuestionText());
            answer.setText(item.getUsefulQuestionAnswer());
        } else {
            question.setText(((Chapter) data.get(position)).name);
            // Chapter rows have only a title, so the answer view is collapsed rather than left
            // empty.
            answer.setVisibility(View.GONE);
        }
    }
}
