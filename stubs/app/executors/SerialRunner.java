// Stand-in for WorkManager's SerialExecutor: queued tasks run one after another.
package app.executors;

import java.util.ArrayDeque;
import java.util.Queue;

public class SerialRunner {

    public final Queue<Runnable> tasks = new ArrayDeque<>();

    /** Runs the next queued task, if any. */
    public void scheduleNext() {
        Runnable next;
        synchronized (tasks) {
            next = tasks.poll();
        }
        if (next != null) {
            next.run();
        }
    }
}
