// Stand-in for WorkManager's ConstraintController: the last constraint value and the listener told of it.
package app.constraints;

import java.util.function.Consumer;

public class ConstraintController {

    public Object currentValue;
    public Consumer<Object> listener;

    public void notifyListener(Consumer<Object> listener, Object value) {
        if (listener != null) {
            listener.accept(value);
        }
    }
}
