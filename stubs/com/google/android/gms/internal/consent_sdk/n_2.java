// Stand-in for UMP's internal form source (consent_sdk, not served): a = the form factory, c = the fetched form
// configuration (none, as no consent server is reached), d = the preloaded form.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class n_2 {

    public final G_2 a;
    public final AtomicReference c = new AtomicReference();
    public final AtomicReference d = new AtomicReference();

    n_2(G_2 a) {
        this.a = a;
    }
}
