// Stand-in for the Google Play services API manager's connection to one API client.
package app.dispatch;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class ApiClientConnection {

    public void onConnectionFailed(ConnectionResult status, Exception exception) {
        Log.w("GoogleApiManager", "Connection failed: " + status, exception);
    }
}
