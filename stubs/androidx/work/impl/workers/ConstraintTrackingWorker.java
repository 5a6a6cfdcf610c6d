// Stand-in for WorkManager's ConstraintTrackingWorker (work-runtime is not a dependency): t is its lock, u whether the
// constraints are unmet, v the future of its result.
package androidx.work.impl.workers;

import app.futures.ResultFuture;

public class ConstraintTrackingWorker {

    public final Object t = new Object();
    public boolean u;
    public final SettableResult v = new SettableResult();

    /** Holds the worker's result, or the future that will supply it. */
    public static class SettableResult {

        public Object value;

        /** Sets the result. */
        public boolean j(Object result) {
            value = result;
            return true;
        }

        /** Takes the result from another future. */
        public boolean l(ResultFuture future) {
            value = future;
            return true;
        }
    }
}
