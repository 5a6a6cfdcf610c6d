package app.ui;

import app.consent.ResultCallback;
import app.dispatch.AlertDialogBuilder;

import android.util.Log;

public final class LogResultListener implements ResultCallback {

    @Override
    public final void onResult(AlertDialogBuilder alertDialogBuilder) {
        // Null results are ignored; others are logged as a warning in the form "code: message".
        if (alertDialogBuilder != null) {
            Log.w("MainActivity", alertDialogBuilder.code + ": " + ((String) alertDialogBuilder.data));
        }
    }
}
