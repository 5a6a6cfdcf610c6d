// Stand-in for WorkManager's ConstraintTrackingWorker (work-runtime is not a dependency): t is its lock, u whether the
// constraints are unmet, v the future of its result.
package androidx.work.impl.workers;

import app.futures.ResultFuture;

public class ConstraintTrackingWorker {

    public final Object t = new Object();
    public boolean u;
    public final SettableResult v = new SettableResult();

    /** The future of the worker's result; nothing here reads it, so setting it only reports success. */
    public static class SettableResult {

        /** Sets the result. */
        public boolean j(Object result) {
            return true;
        }

        /** Takes the result from another future. */
        public boolean l(ResultFuture future) {
            return true;
        }
    }
}
