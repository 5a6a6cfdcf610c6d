// Stand-in for UMP's internal no-op failure callback (consent_sdk, not served).
package com.google.android.gms.internal.consent_sdk;

public final class l_2 {

    public static final l_2 o = new l_2();
}
