// Stand-in for UMP's internal provider (consent_sdk, not served): holds a value, or builds it once from another provider.
package com.google.android.gms.internal.consent_sdk;

public class G_2 {

    private Object value;
    private G_2 source;

    public G_2(Object value) {
        this.value = value;
    }

    public static G_2 b(G_2 source) {
        G_2 provider = new G_2(null);
        provider.source = source;
        return provider;
    }

    public synchronized Object a_4() {
        if (value == null) {
            value = source.a_4();
        }
        return value;
    }
}
