// Stand-in for Google Play services' task listener holders: a listener and the executor it runs on.
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

import app.dispatch.DispatchTask;

import java.util.concurrent.Executor;

public class ListenerHolder {

    public final Object lock = new Object();
    public final Executor executor;
    public Object listener;

    public ListenerHolder(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Posts the call that fits the finished task: complete (18), failure (19) or success (20). */
    void dispatch(PendingTask<?> task) {
        int kind = listener instanceof CompleteListener ? 18
                : task.canceled ? 0
                : task.getError() != null ? (listener instanceof OnFailureListener ? 19 : 0)
                : (listener instanceof ResultListener ? 20 : 0);
        if (kind != 0) {
            executor.execute(new DispatchTask(this, kind, task));
        }
    }
}
