// Stand-in for Google Play services' OnCompleteListener, for PendingTask.
package app.tasks;

public interface CompleteListener {

    void onComplete(PendingTask<?> task);
}
