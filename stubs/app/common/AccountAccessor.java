// Stand-in for the Google Play services account accessor binder interface.
package app.common;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
