// Stand-in for WorkManager's ConstraintTracker: the tracked state.
package app.trackers;

public class StateTracker {

    public Object currentState;
}
