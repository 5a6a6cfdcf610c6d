// Stand-in for the consent SDK's internal form-load failure listener: hands the error to the callback.
package app.support;

import app.consent.ResultCallback;
import app.dispatch.AlertDialogBuilder;

public final class ResultDisposer {
    public final ResultCallback callback;

    public ResultDisposer(ResultCallback callback, int kind) {
        this.callback = callback;
    }

    public void onError(AlertDialogBuilder error) {
        callback.onResult(error);
    }
}
