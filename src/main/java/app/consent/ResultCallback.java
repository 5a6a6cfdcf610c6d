package app.consent;

import app.dispatch.AlertDialogBuilder;

/** Called when a consent form is done; the error is null when there was none. */
public interface ResultCallback {
    void onResult(AlertDialogBuilder error);
}
