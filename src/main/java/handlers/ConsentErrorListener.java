package handlers;

import android.util.Log;

import app.consent.ConsentErrorCallback;
import com.google.android.ump.FormError;

/** A failed consent-information update is logged as "code: message"; the app goes on without it. */
public final class ConsentErrorListener implements ConsentErrorCallback {

    public ConsentErrorListener(int kind) {
    }

    @Override
    public void onLoadFailed(FormError error) {
        Log.w("MainActivity", error.getErrorCode() + ": " + error.getMessage());
    }
}
