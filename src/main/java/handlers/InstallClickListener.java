/*
 * Finishes a flexible in-app update that has already downloaded, when the user taps the snackbar's
 * install action.
 */
package handlers;

import android.view.View;

import com.garnero.digital_electronics.MainActivity;

/** The snackbar's "Install": completes the downloaded flexible update. */
public final class InstallClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public InstallClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // completeUpdate on the Play app update manager installs the downloaded update and
        // restarts the app.
        activity.appUpdateManager.completeUpdate();
    }
}
