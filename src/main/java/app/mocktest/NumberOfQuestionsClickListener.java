package app.mocktest;

import android.view.View;

/**
 * Kind 0 hands the picked number of questions to the screen that opened the dialog (the primary
 * navigation fragment of the same manager) and closes it; kind 1 only closes it.
 */
public final class NumberOfQuestionsClickListener implements View.OnClickListener {
    public final NumberOfQuestionsDialogFragment dialog;
    public final int kind;

    public NumberOfQuestionsClickListener(NumberOfQuestionsDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 0) {
            int count = (Integer) dialog.binding.spinner.getSelectedItem();
            ((OnQuestionCountSelectedListener) dialog.getParentFragmentManager().getPrimaryNavigationFragment()).onQuestionCountSelected(count);
        }
    }
}
