// Stand-in for UMP's internal consent-form loader (consent_sdk, not served). There is no form to load, so
// neither the success nor the failure callback is ever called.
package com.google.android.gms.internal.consent_sdk;

public final class j_2 {

    public void b(Object onLoaded, Object onFailed) {
    }
}
