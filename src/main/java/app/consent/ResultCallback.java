package app.consent;

import com.google.android.ump.FormError;

/** Called when a consent form is done; the error is null when there was none. */
public interface ResultCallback {
    void onResult(FormError error);
}
