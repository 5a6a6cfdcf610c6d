package app.mocktest;

import android.view.View;

import app.holders.QuestionBinding;
import recycler.ViewHolderBase;

public final class QuestionViewHolder extends ViewHolderBase {
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public QuestionBinding binding;

    public QuestionViewHolder(View itemView) {
        super(itemView);
    }
}
