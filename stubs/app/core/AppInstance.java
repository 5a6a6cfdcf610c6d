// Stand-in for the Google Mobile Ads runtime singleton: its intent launcher opens a link.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppInstance {

    public static final AppInstance instance = new AppInstance();
    public final IntentLauncher intentLauncher = new IntentLauncher();

    /** Opens URLs in a viewer app. */
    public static final class IntentLauncher {
        public void open(Context context, Uri uri) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
