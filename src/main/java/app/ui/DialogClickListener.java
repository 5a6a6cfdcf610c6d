/*
 * Runs the Yes action of the back-press dialogs built by ActionDispatcher: action 0 leaves a quiz,
 * and any other value sends the app to the background.
 */
package app.ui;

import android.content.DialogInterface;

import com.garnero.digital_electronics.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public DialogClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            // Action 0 clears isQuizInProgress before navigating, so the next back press won't prompt
            // again, then shows the interstitial.
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.isQuizInProgress = false;
                mainActivity.navController.popBackStack();
                mainActivity.showInterstitialThenContinue();
                return;
            default:
                // With true, moveTaskToBack moves the whole task back even when this activity
                // isn't its root, and the activity is not finished.
                this.activity.moveTaskToBack(true);
                return;
        }
    }
}
