// Stand-in for a Google Mobile Ads internal (the tagging JS interface; play-services-ads is not served): the fields
// its click recording uses.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.ws;

public final class a_2 {

    /** Records a click on a URL. */
    public interface ClickRecorder {
        void a(String url, Object view);
    }

    public Context a;
    public WebView b;
    public ws c;
    public ws d;
    public ClickRecorder i;
}
