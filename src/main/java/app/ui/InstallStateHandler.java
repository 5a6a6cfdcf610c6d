package app.ui;

import app.update.AppUpdateManager;

import com.google.android.play.core.install.zza;
import com.garnero.digital_electronics.MainActivity;

public final class InstallStateHandler {

    public final MainActivity activity;

    public InstallStateHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onInstallStateUpdated(zza installState) {
        int installStatus = installState.a;
        MainActivity mainActivity = this.activity;
        // Status 2 is shown as download progress; the banner is re-shown only if it is hidden.
        if (installStatus == 2) {
            if (mainActivity.updateBanner.getVisibility() != 0) {
                mainActivity.updateBanner.setVisibility(0);
            }
            // Byte counts become megabytes: b = 5,000,000 of c = 20,000,000 prints "5.0/20.0 Mbs
            // [25.00%]".
            double d = installState.c / 1000000.0d;
            double d2 = installState.b / 1000000.0d;
            // "%]" is appended after formatting because a bare % in the pattern would be read as a
            // conversion.
            String progress = String.format("Downloading update... %.1f/%.1f Mbs [%.2f", Double.valueOf(d2), Double.valueOf(d),
                    Double.valueOf(d2 / d * 100.0d)).concat("%]");
            mainActivity.statusText.setText(progress);
            return;
        }
        if (installStatus == 11) {
            mainActivity.updateBanner.setVisibility(8);
            mainActivity.showUpdateDownloadedSnackbar();
        } else if (installStatus == 4) {
            // On status 4 the listener is removed, if a manager exists, under the manager's lock
            // as elsewhere.
            AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
            if (appUpdateManager != null) {
                InstallStateHandler installStateHandler = mainActivity.installStateListener;
                synchronized (appUpdateManager) {
                    appUpdateManager.listenerRegistry.unregister(installStateHandler);
                }
            }
        }
    }
}
