/*
 * Logs a non-null form error as a warning tagged MainActivity, code first and then message; a null
 * result logs nothing.
 */
package app.ui;

import app.consent.ResultCallback;
import com.google.android.ump.FormError;

import android.util.Log;

public final class LogResultListener implements ResultCallback {

    @Override
    public final void onResult(FormError error) {
        if (error != null) {
            Log.w("MainActivity", error.getErrorCode() + ": " + error.getMessage());
        }
    }
}
