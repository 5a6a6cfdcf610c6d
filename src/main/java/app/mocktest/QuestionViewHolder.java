/*
 * Row holder for a question item; its binding field stays null until code outside the constructor
 * assigns it.
 */
package app.mocktest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import bindings.QuestionBinding;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public QuestionBinding binding;

    public QuestionViewHolder(View itemView) {
        super(itemView);
    }
}
