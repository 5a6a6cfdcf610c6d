package app.consent;

import app.dispatch.AlertDialogBuilder;

/** Called when a consent-information update has failed; the error carries code and data (the message). */
public interface ConsentErrorCallback {
    void onLoadFailed(AlertDialogBuilder error);
}
