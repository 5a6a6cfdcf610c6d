/*
 * Closes a dialog by cancelling it when a button is clicked; cancelAction is stored, but every
 * branch, the default included, calls cancel(), so any value behaves the same.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final int cancelAction;

    /**
     * ActionDispatcher passes 1 for the exit prompt and 0 for the quiz prompt.
     */
    public CancelClickListener(int i) {
        this.cancelAction = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cancelling, unlike dismissing, also runs the dialog's cancel listener if one is set.
        switch (cancelAction) {
            default:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                dialogInterface.cancel();
                return;
            case 6:
                dialogInterface.cancel();
                return;
            case 7:
                dialogInterface.cancel();
                return;
            case 8:
                dialogInterface.cancel();
                return;
            case 9:
                dialogInterface.cancel();
                return;
            case 10:
                dialogInterface.cancel();
                return;
        }
    }
}
