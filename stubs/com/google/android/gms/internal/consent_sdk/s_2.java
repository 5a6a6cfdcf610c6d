// Stand-in for UMP's internal form supplier (consent_sdk, not served).
package com.google.android.gms.internal.consent_sdk;

public final class s_2 {

    public s_2(G_2 builder, u_2 form) {
    }
}
