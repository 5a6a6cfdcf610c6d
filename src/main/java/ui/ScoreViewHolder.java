package ui;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.MixedListAdapter;

import scores.ScoreBinding;

/** Score-history row of MixedListAdapter. */
public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public final ScoreBinding binding;

    public ScoreViewHolder(MixedListAdapter adapter, ScoreBinding binding) {
        // The row is not attached yet, so the root of its views is the row itself.
        super(binding.numberView.getRootView());
        this.binding = binding;
    }
}
