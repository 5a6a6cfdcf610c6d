// Stand-in for UMP's internal provider of the form loader j_2 (consent_sdk, not served).
package com.google.android.gms.internal.consent_sdk;

import app.holder.ContextHolder;

public final class k_2 extends G_2 {

    public k_2(ContextHolder context, G_2 a, G_2 b, G_2 c, ContextHolder config, s_2 forms) {
        super(new j_2());
    }
}
