package handlers;

import android.util.Log;

import app.consent.ConsentErrorCallback;
import app.dispatch.AlertDialogBuilder;

/** A failed consent-information update is logged as "code: message"; the app goes on without it. */
public final class ConsentErrorListener implements ConsentErrorCallback {

    public ConsentErrorListener(int kind) {
    }

    @Override
    public void onLoadFailed(AlertDialogBuilder error) {
        Log.w("MainActivity", error.code + ": " + ((String) error.data));
    }
}
