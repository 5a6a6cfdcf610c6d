// Stand-in for UMP's internal main-thread check (consent_sdk, not served).
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class A_2 {

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
