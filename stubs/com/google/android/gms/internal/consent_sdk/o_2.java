// Stand-in for UMP's internal form configuration (consent_sdk, not served). None is ever fetched here.
package com.google.android.gms.internal.consent_sdk;

public final class o_2 {
}
