// Stand-in for the Google Play services API manager's per-client connection callback (DispatchTask kinds 0 and 1).
package app.dispatch;

import app.common.AccountAccessor;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public class ConnectionCallback {

    public Object manager;
    public Object apiKey;
    public Object client;
    public boolean connected;
    public AccountAccessor accountAccessor;
    public Set scopes;

    /** Reports the failure to this client's connection in the manager, if it still has one. */
    public void onFailure(ConnectionResult status) {
        ApiClientConnection connection = ((ApiManager) manager).clients.get(apiKey);
        if (connection != null) {
            connection.onConnectionFailed(status, null);
        }
    }
}
