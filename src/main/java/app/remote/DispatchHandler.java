package app.remote;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Specialisation of {@link android.os.Handler} whose dispatch behaviour
 * is selected by {@link #mode}.
 *
 * <p>If mode == 3: routes the message through {@link #deliverMessage};</p>
 * <p>otherwise: falls back to the framework's default dispatch.</p>
 */
public class DispatchHandler extends android.os.Handler {

    public final int mode;

    public DispatchHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        switch (mode) {
            case 3:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Mode 3 goes through deliverMessage, so overriding that method changes only mode-3
        // dispatch. Both paths end in the framework dispatch, which checks the message callback
        // and the handler callback before handleMessage.
        switch (mode) {
            case 3:
                deliverMessage(msg);
                return;
            default:
                super.dispatchMessage(msg);
        }
    }

    /**
     * Re-runs the default Android dispatch on the given message.
     */
    public void deliverMessage(Message msg) {
        super.dispatchMessage(msg);
    }

    public DispatchHandler(Looper looper, int mode, boolean flag) {
        super(looper);
        this.mode = mode;
    }

    /**
     * The callback given here applies in every mode, since both dispatch paths reach
     * super.dispatchMessage.
     */
    public DispatchHandler(Looper looper, Handler.Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }
}
