/*
 * Holds one choice row view; its binding field is filled in after construction by whoever creates
 * the holder.
 */
package app.quiz.ui;

import android.view.View;

import binding.ChoiceLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {

    public ChoiceLayoutBinding binding;

    public ChoiceViewHolder(View itemView) {
        super(itemView);
    }
}
