package handlers;

import com.garnero.digital_electronics.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Runs after layout: puts the banner into the activity's ad container and loads it. */
public final class AdContainerTask implements Runnable {

    private final MainActivity activity;

    public AdContainerTask(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdView banner = new AdView(activity);
        activity.getAdContainer().addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
        activity.setBannerAd(banner);
    }
}
