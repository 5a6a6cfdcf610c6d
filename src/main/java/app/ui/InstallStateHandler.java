/*
 * Follows an in-app update download for MainActivity. While it downloads, the update banner is
 * shown and progress in megabytes is written to statusText. Once it is downloaded, the banner is
 * hidden and the snackbar shown, and once it is installed, the activity's installStateListener is
 * unregistered. Any other status changes nothing.
 */
package app.ui;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.garnero.digital_electronics.MainActivity;

public final class InstallStateHandler implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // Each callback reads the status once; only DOWNLOADING, DOWNLOADED and INSTALLED lead to
        // any change.
        int installStatus = installState.installStatus();
        MainActivity mainActivity = this.activity;
        // A download in progress is shown; the banner is re-shown only if it is hidden.
        if (installStatus == InstallStatus.DOWNLOADING) {
            if (mainActivity.updateBanner.getVisibility() != View.VISIBLE) {
                mainActivity.updateBanner.setVisibility(View.VISIBLE);
            }
            // Byte counts become megabytes: 5,000,000 of 20,000,000 bytes prints "5.0/20.0 Mbs
            // [25.00%]".
            double totalMb = installState.totalBytesToDownload() / 1000000.0d;
            double downloadedMb = installState.bytesDownloaded() / 1000000.0d;
            String progress = String.format("Downloading update... %.1f/%.1f Mbs [%.2f", Double.valueOf(downloadedMb), Double.valueOf(totalMb),
                    Double.valueOf(downloadedMb / totalMb * 100.0d)).concat("%]");
            mainActivity.statusText.setText(progress);
            return;
        }
        if (installStatus == InstallStatus.DOWNLOADED) {
            // The banner is hidden before the snackbar shows, so the progress text leaves the
            // screen once the download is complete.
            mainActivity.updateBanner.setVisibility(View.GONE);
            mainActivity.showUpdateDownloadedSnackbar();
        } else if (installStatus == InstallStatus.INSTALLED) {
            // Once installed, the listener is removed, if a manager exists.
            AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
            if (appUpdateManager != null) {
                // The listener unregistered is the one held in the activity's field, which is
                // looked up rather than taken as this instance.
                InstallStateHandler installStateHandler = mainActivity.installStateListener;
                appUpdateManager.unregisterListener(installStateHandler);
            }
        }
    }
}
