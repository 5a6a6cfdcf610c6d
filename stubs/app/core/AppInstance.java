// Stand-in for the Google Mobile Ads runtime singleton: its intent launcher opens a link, its error reporter logs.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class AppInstance {

    public static final AppInstance instance = new AppInstance();
    public final IntentLauncher intentLauncher = new IntentLauncher();
    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Opens URLs in a viewer app. */
    public static final class IntentLauncher {
        public void open(Context context, Uri uri) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Reports errors caught inside the ads code. */
    public static final class ErrorReporter {
        public void report(String where, Throwable t) {
            Log.w("Ads", where, t);
        }
    }
}
