package session;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quiz.MixedListAdapter;

import binding.ScoresBinding;

import com.garnero.digital_electronics.quiz.QuizTopLevelDetailsFragment;

import java.util.List;

/**
 * Lists the best result of each category on the top scores screen: kind 0 chapter and favourite
 * quizzes, kind 1 mock and quick tests. With no rows only the no-data text shows.
 */
public final class QuizResultObserver implements Observer {
    public final QuizTopLevelDetailsFragment fragment;
    public final int kind;

    public QuizResultObserver(QuizTopLevelDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        List rows = (List) value;
        ScoresBinding binding = fragment.binding;
        boolean empty = rows == null || rows.isEmpty();
        binding.fab.hide();
        binding.noDataText.setVisibility(empty ? 0 : 8);
        binding.titleText.setVisibility(empty ? 8 : 0);
        binding.recyclerView.setVisibility(empty ? 8 : 0);
        if (empty) return;
        binding.titleText.setText(kind == 0 ? "Chapter Quizzes" : "Mock Tests");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        binding.recyclerView.setAdapter(new MixedListAdapter(rows));
    }
}
