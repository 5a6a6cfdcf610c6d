// Stand-in for an internal UMP type (consent_sdk, not served), handed to the form builder u_2.
package com.google.android.gms.internal.consent_sdk;

public final class e_2 {
}
