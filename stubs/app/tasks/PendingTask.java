// Stand-in for Google Play services' Task implementation: result, error or cancellation, and queued listeners.
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.List;

public class PendingTask<T> {

    public boolean canceled;
    public final List<ListenerHolder> listeners = new ArrayList<>();
    private volatile boolean complete;
    private T result;
    private Exception error;

    public Exception getError() {
        return error;
    }

    public T getResult() {
        if (error != null) {
            throw new RuntimeExecutionException(error);
        }
        return result;
    }

    public void setResult(T result) {
        this.result = result;
        finish();
    }

    public void setError(Exception error) {
        this.error = error;
        finish();
    }

    public void setCanceled() {
        canceled = true;
        finish();
    }

    private void finish() {
        complete = true;
        flushIfComplete();
    }

    /** Once the task is complete, hands it to every queued listener and empties the queue. */
    public void flushIfComplete() {
        List<ListenerHolder> queued;
        synchronized (listeners) {
            if (!complete) {
                return;
            }
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ListenerHolder holder : queued) {
            holder.dispatch(this);
        }
    }
}
