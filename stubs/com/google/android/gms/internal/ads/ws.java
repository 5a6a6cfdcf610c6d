// Stand-in for a Google Mobile Ads internal: adds click signals to an ad click URL; with no ads SDK there are none.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

public class ws {

    public Uri a(Uri uri, Context context, WebView webView, Object view) throws zzawp {
        return uri;
    }
}
