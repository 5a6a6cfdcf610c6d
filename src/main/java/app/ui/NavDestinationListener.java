package app.ui;

import android.os.Bundle;

import androidx.navigation.w_2;

import com.garnero.digital_electronics.MainActivity;

public final class NavDestinationListener implements androidx.navigation.n_2 {

    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(androidx.navigation.o_2 controller, w_2 destination, Bundle bundle) {
        int i = destination.u;
        MainActivity mainActivity = this.activity;
        // Both flags are recomputed on every destination change, so they clear as soon as another
        // destination is shown.
        if (i == 2131230954) {
            mainActivity.pendingUpdate = true;
            mainActivity.viewModel.d(mainActivity.getString(2131820576));
        } else {
            mainActivity.pendingUpdate = false;
        }
        int i2 = destination.u;
        if (i2 == 2131231268 || i2 == 2131231142) {
            mainActivity.bannerShown = true;
            mainActivity.u().r();
            // 1 locks the drawer closed on these two destinations; 0 unlocks it again everywhere
            // else.
            mainActivity.drawerLayout.setDrawerLockMode(1);
            if (mainActivity.getActionBar() != null) {
                mainActivity.getActionBar().hide();
            }
        } else {
            mainActivity.bannerShown = false;
            mainActivity.u().P();
            mainActivity.drawerLayout.setDrawerLockMode(0);
        }
    }
}
