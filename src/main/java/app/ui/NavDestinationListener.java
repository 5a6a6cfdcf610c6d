/*
 * Keeps MainActivity's isOnHomeScreen and isQuizInProgress flags in step with the current
 * destination, and ActionDispatcher reads both on back presses. Reaching home also resets the
 * title to the app name. The quiz and practice screens hide the action bar and set drawer lock
 * mode 1, and every other screen shows the bar and sets mode 0.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        int destinationId = destination.getId();
        MainActivity mainActivity = this.activity;
        if (destinationId == R.id.nav_home) {
            mainActivity.isOnHomeScreen = true;
            mainActivity.viewModel.setTitle(mainActivity.getString(R.string.app_name));
        } else {
            mainActivity.isOnHomeScreen = false;
        }
        int currentDestinationId = destination.getId();
        if (currentDestinationId == R.id.quizPlayFragment || currentDestinationId == R.id.mcqsPracticeFragment) {
            mainActivity.isQuizInProgress = true;
            mainActivity.getSupportActionBar().hide();
            mainActivity.drawerLayout.setDrawerLockMode(1);
            // getActionBar() may be null, so it is checked; the else branch touches only the
            // support action bar.
            if (mainActivity.getActionBar() != null) {
                mainActivity.getActionBar().hide();
            }
        } else {
            mainActivity.isQuizInProgress = false;
            mainActivity.getSupportActionBar().show();
            mainActivity.drawerLayout.setDrawerLockMode(0);
        }
    }
}
