// Stand-in for the Google Play services sign-in response; its resolution has the same shape.
package app.signin;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public class SignInReply {

    public ConnectionResult status;
    public SignInReply resolution;
    public IBinder binder;
}
