// Stand-in for UMP's internal component (consent_sdk, not served): o = the application context, r = the form source,
// t = the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import app.holder.ContextHolder;

public final class c_2 {

    private static c_2 component;
    public Object n, o, p, q, r, s, t, u;

    public c_2(Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    public static synchronized c_2 c(Context context) {
        if (component == null) {
            Context app = context.getApplicationContext();
            c_2 k = new c_2(null, new ContextHolder(app), null, null, null, null, new G_2(new J_2(app)), null);
            k.r = new G_2(new n_2(new G_2(new d_2(k))));
            component = k;
        }
        return component;
    }
}
