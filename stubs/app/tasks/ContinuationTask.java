// Stand-in for Google Play services' continuation listener: the continuation and the task it completes.
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

public class ContinuationTask implements ResultListener, OnFailureListener {

    public Continuation continuation;
    public final PendingTask<Object> resultTask = new PendingTask<>();

    @Override
    public void onResult(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        resultTask.setError(e);
    }

    /** The work run on the finished task. */
    public interface Continuation {
        Object then(PendingTask<?> task) throws Exception;
    }
}
