// Stand-in for the Google Play services sign-in coordinator (DispatchTask kind 1).
package app.dispatch;

import java.util.Set;

public class SignInCoordinator {

    public ConnectionCallback callback;
    public Set scopes;
    public SignInClient signInClient;

    /** The sign-in client the coordinator disconnects after every reply. */
    public interface SignInClient {
        void disconnect();
    }
}
