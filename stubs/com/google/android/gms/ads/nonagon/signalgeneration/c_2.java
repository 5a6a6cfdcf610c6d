// Stand-in for a Google Mobile Ads internal (signal generator; play-services-ads is not served): its signal queue.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.Ds;

public final class c_2 {

    public Ds s;
}
