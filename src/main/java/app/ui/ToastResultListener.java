package app.ui;

import app.consent.ResultCallback;
import app.dispatch.AlertDialogBuilder;

import android.widget.Toast;

import com.garnero.digital_electronics.MainActivity;

public final class ToastResultListener implements ResultCallback {

    public final MainActivity activity;

    public ToastResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(AlertDialogBuilder alertDialogBuilder) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // A null result means no error, so nothing is shown. Otherwise data must be a String,
        // shown as a short toast (0).
        if (alertDialogBuilder != null) {
            Toast.makeText(mainActivity, (String) alertDialogBuilder.data, 0).show();
        }
    }
}
