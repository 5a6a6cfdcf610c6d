/*
 * Card holder for one quiz attempt; ResultsAdapter.onCreateViewHolder sets its binding after
 * construction.
 */
package app.quiz.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ResultBinding;

public final class ResultViewHolder extends RecyclerView.ViewHolder {

    public ResultBinding binding;

    public ResultViewHolder(View itemView) {
        super(itemView);
    }
}
