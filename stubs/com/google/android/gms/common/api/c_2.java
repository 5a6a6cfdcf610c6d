// Stand-in for the Google Play services API client (Api.Client) as DispatchTask calls it.
package com.google.android.gms.common.api;

import app.common.AccountAccessor;

import java.util.Set;

public interface c_2 {

    /** Whether the client needs sign-in first. */
    boolean k();

    /** Fetches the remote service for the account and scopes. */
    void l(AccountAccessor accessor, Set scopes);

    /** Scopes used when no sign-in is needed. */
    Set b();

    /** Disconnects with the given reason. */
    void c(String reason);
}
