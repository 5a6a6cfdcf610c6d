// Stand-in for the Google Mobile Ads runtime singleton: its error reporter logs.
package app.adsruntime;

import android.util.Log;

public final class AdsRuntime {

    public static final AdsRuntime instance = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Reports errors caught inside the ads code. */
    public static final class ErrorReporter {
        public void report(String where, Throwable t) {
            Log.w("Ads", where, t);
        }
    }
}
