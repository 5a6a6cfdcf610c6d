package ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.digital_electronics.R;

import java.util.List;

import app.data.HistoryItem;
import app.quiz.MixedListAdapter;

import scores.ScoreBinding;

/** Score-history row of MixedListAdapter. A tap opens the attempts of the row's category (its categoryId). */
public final class ScoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final ScoreBinding binding;

    public ScoreViewHolder(MixedListAdapter adapter, ScoreBinding binding) {
        // The row is not attached yet, so the root of its views is the row itself.
        super(binding.numberView.getRootView());
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putInt("category_id", ((HistoryItem) ((List) adapter.data).get(getAdapterPosition())).categoryId);
        Navigation.findNavController(view).navigate(R.id.quizDetailsFragment, args);
    }
}
