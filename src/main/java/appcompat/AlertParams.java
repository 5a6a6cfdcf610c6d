package appcompat;

import android.view.View;

/**
 * What a dialog shows, filled by the callers and read by AlertDialogBuilder.create() (the role of
 * AppCompat's AlertController.AlertParams).
 */
public final class AlertParams {
    public int iconId;
    public CharSequence title, message;
    public boolean cancelable = true;
    public View view;
}
