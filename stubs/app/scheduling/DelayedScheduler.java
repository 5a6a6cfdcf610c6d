// Stand-in for WorkManager's DelayedWorkTracker: hands delayed work to its scheduler.
package app.scheduling;

import app.storage.WorkSpecification;

public class DelayedScheduler {

    public static final String TAG = "DelayedWorkTracker";

    public Scheduler scheduler;

    /** WorkManager's scheduler, as the tracker calls it. */
    public interface Scheduler {
        void schedule(WorkSpecification spec);
    }
}
