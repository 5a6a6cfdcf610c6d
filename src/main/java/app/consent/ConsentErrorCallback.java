package app.consent;

import com.google.android.ump.FormError;

/** Called when a consent-information update has failed; the error carries a code and a message. */
public interface ConsentErrorCallback {
    void onLoadFailed(FormError error);
}
