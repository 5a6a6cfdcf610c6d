// Stand-in for a Google Mobile Ads internal: makes a signal from its source.
package com.google.android.gms.internal.ads;

public final class Za {

    public static Uw G(bl source) {
        return new Uw();
    }
}
