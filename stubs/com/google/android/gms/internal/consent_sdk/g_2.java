// Stand-in for UMP's internal delegating provider (consent_sdk, not served): gives what its target o gives.
package com.google.android.gms.internal.consent_sdk;

import app.holder.ContextHolder;

public final class g_2 extends G_2 {

    public G_2 o;

    public g_2() {
        super(null);
    }

    public g_2(ContextHolder holder, int kind) {
        super(null);
        this.o = holder;
    }

    @Override
    public Object a_4() {
        return o.a_4();
    }
}
