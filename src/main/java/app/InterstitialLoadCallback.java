/*
 * Receives the ads SDK's load result and, on success, hands the interstitial to the MainActivity
 * given at construction via setInterstitialAd. Load failures are left to the base class, so
 * nothing is stored then.
 */
package app;

import com.garnero.digital_electronics.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps a loaded interstitial in the activity until it is shown. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    private final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.setInterstitialAd(ad);
    }
}
