// Stand-in for WorkManager's SerialExecutor: nothing here queues tasks, so there is never a next one to run.
package app.executors;

public class SerialRunner {

    /** Runs the next queued task, if any. */
    public void scheduleNext() {
    }
}
