// Stand-in for AndroidX core's ActivityRecreator: ActivityThread's performStopActivity overloads, null where absent.
package app.recreate;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class RecreatorMethods {

    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... types) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
