// Stand-in for a Google Mobile Ads internal (ad overlay; play-services-ads is not served): the fields that
// ClickHandler's close-button branch uses.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public final class b_2 {

    public int J;
    public Activity o;
}
