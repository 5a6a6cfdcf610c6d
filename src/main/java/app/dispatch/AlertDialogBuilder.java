/*
 * Collects title, icon, message, cancelable and view in AlertParams, and each button's text and
 * listener in its own fields. create then copies all of them into a fresh androidx
 * AlertDialog.Builder. The setters return this so calls can be chained; setDefaultTitle does not.
 */
package app.dispatch;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import appcompat.AlertParams;

import com.garnero.digital_electronics.R;

/**
 * Builds an AppCompat AlertDialog from {@link #params}.
 */
public class AlertDialogBuilder {
    /**
     * params is public, so callers may fill it directly; params.view is set only that way.
     */
    public final AlertParams params = new AlertParams();
    private final Context context;
    private String positiveText, negativeText;
    private DialogInterface.OnClickListener positiveListener, negativeListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /** Titles the dialog with the app's name. */
    public void setDefaultTitle() {
        // Reads the title from resources, so it follows the app's locale.
        params.title = context.getString(R.string.app_name);
    }

    public AlertDialogBuilder setTitle(String title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setIcon(int iconId) {
        params.iconId = iconId;
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        // Each call builds a new dialog from the current values, so one builder can make several
        // dialogs. An icon id of 0 shows no icon, and a button whose text was never set is not
        // shown.
        return new AlertDialog.Builder(context).setTitle(params.title).setIcon(params.iconId).setMessage(params.message)
                .setCancelable(params.cancelable).setView(params.view)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener).create();
    }
}
