// Stand-in for UMP's internal form builder (consent_sdk, not served).
package com.google.android.gms.internal.consent_sdk;

import app.holder.ContextHolder;

public final class u_2 {

    public u_2(ContextHolder context, G_2 a, G_2 b, e_2 c, g_2 d, G_2 e) {
    }
}
