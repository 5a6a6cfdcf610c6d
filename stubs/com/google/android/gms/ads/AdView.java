// Stand-in for Google Mobile Ads' banner AdView (play-services-ads is not served): loading shows a plain grey
// placeholder box of banner height (50 dp) instead of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFFE0E0E0);
        setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(getMinimumHeight(), heightSpec));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
