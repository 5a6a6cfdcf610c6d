// Stand-in for the Google Mobile Ads logger.
package app.adslog;

import android.util.Log;

public final class AdsLogger {

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
