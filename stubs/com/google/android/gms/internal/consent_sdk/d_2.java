// Stand-in for UMP's internal form factory (consent_sdk, not served).
package com.google.android.gms.internal.consent_sdk;

public final class d_2 {

    public final c_2 a;

    d_2(c_2 a) {
        this.a = a;
    }
}
