// Stand-in for the consent SDK's internal form-load failure listener: hands the error to the callback.
package app.support;

import app.consent.ResultCallback;
import com.google.android.ump.FormError;

public final class ResultDisposer {
    public final ResultCallback callback;

    public ResultDisposer(ResultCallback callback, int kind) {
        this.callback = callback;
    }

    public void onError(FormError error) {
        callback.onResult(error);
    }
}
