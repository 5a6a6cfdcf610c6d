/*
 * Handles a back press in one of four ways chosen by type, each reading payload as a different
 * object. Type 0 treats it as MainActivity and either closes the drawer, asks before exiting or
 * before leaving a quiz, or pops navigation. Type 1 pops the parent fragment manager of a
 * GlossaryFragment, type 2 pops a NavController, and any other type pops a FragmentManager. The
 * dialogs wire a DialogClickListener to Yes and a CancelClickListener to No, and the number passed
 * to DialogClickListener picks what Yes does.
 */
package app.ui;

import appcompat.AlertParams;
import app.dispatch.AlertDialogBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.activity.OnBackPressedCallback;

import com.garnero.digital_electronics.R;
import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.glossary.GlossaryFragment;

public final class ActionDispatcher extends OnBackPressedCallback {

    /**
     * Selects the branch in handleOnBackPressed; payload must be of the type that branch casts to,
     * or the first back press throws ClassCastException.
     */
    public int type;
    public Object payload;

    public ActionDispatcher(int type, Object payload, boolean unusedFlag) {
        // Starts with enabled false; unusedFlag is not stored.
        this(false);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.payload;
                // 8388611 is Gravity.START
                // An open drawer is closed first, and that uses up the back press.
                if (mainActivity.drawerLayout.isDrawerOpen(8388611)) {
                    mainActivity.drawerLayout.closeDrawers();
                    return;
                }
                AlertDialogBuilder alertDialogBuilder;
                CancelClickListener cancelClickListener;
                // When isOnHomeScreen is set, back asks to exit and Yes moves the task to the
                // background. When isQuizInProgress is set, it asks before leaving. Otherwise it
                // navigates straight away.
                if (mainActivity.isOnHomeScreen) {
                    alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                    alertDialogBuilder.setDefaultTitle();
                    AlertParams params = alertDialogBuilder.params;
                    params.iconId = R.mipmap.ic_launcher;
                    params.message = "Do you want to exit?";
                    params.cancelable = false;
                    // Action 1 sends DialogClickListener to its default branch, which moves the
                    // task to the background instead of finishing the activity.
                    alertDialogBuilder.setPositiveButton("Yes", new DialogClickListener(mainActivity, 1));
                    cancelClickListener = new CancelClickListener(1);
                } else {
                    if (mainActivity.isQuizInProgress) {
                        alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                        alertDialogBuilder.setDefaultTitle();
                        AlertParams params = alertDialogBuilder.params;
                        params.iconId = R.mipmap.ic_launcher;
                        params.message = "Are you sure, you want to leave it un-finished?";
                        params.cancelable = false;
                        // Action 0 makes Yes clear isQuizInProgress, pop navigation and then show
                        // the interstitial.
                        alertDialogBuilder.setPositiveButton("Yes", new DialogClickListener(mainActivity, 0));
                        cancelClickListener = new CancelClickListener(0);
                    } else {
                        mainActivity.navController.popBackStack();
                        return;
                    }
                }
                // Both dialogs share this No button, and since cancelable was set to false, back
                // presses and outside touches don't dismiss them.
                alertDialogBuilder.setNegativeButton("No", cancelClickListener);
                alertDialogBuilder.create().show();
                return;
            case 1:
                ((GlossaryFragment) this.payload).getParentFragmentManager().popBackStack();
                return;
            case 2:
                ((androidx.navigation.NavController) this.payload).popBackStack();
                return;
            default:
                FragmentManager fragmentManager = (FragmentManager) this.payload;
                // Pending transactions run first so the entry count includes them, and
                // popBackStackImmediate then pops synchronously.
                fragmentManager.executePendingTransactions();
                // The manager pops only when its back stack holds an entry.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                }
                return;
        }
    }

    /**
     * Unlike the three-argument constructor, this one registers the callback as enabled.
     */
    public ActionDispatcher(Object payload, int type) {
        this(true);
        this.type = type;
        this.payload = payload;
    }

    public ActionDispatcher(boolean enabled) {
        super(enabled);
    }
}
