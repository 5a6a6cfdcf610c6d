// Stand-in for a Google Mobile Ads internal: the feature flags; Ia turns on click signals.
package com.google.android.gms.internal.ads;

public final class j7 {

    public static final f7 Ia = new f7();
}
