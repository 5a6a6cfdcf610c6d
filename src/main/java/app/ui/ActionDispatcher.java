package app.ui;

import app.dialog.DialogParams;
import app.dispatch.AlertDialogBuilder;
import app.fragment.BackStackEntry;
import app.fragment.FragmentManagerImpl;
import app.functions.BackPressedCallback;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garnero.digital_electronics.MainActivity;
import com.garnero.digital_electronics.glossary.GlossaryFragment;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one back-navigation action chosen by type. payload holds the object that action works on
 * and must match the type, or the cast fails.
 */
public final class ActionDispatcher {

    public BackPressedCallback callback;
    public final CopyOnWriteArrayList listeners;
    public int type;
    public Object payload;
    public boolean enabled;

    public ActionDispatcher(int i, Object obj, boolean z) {
        // Starts with enabled false; z is not stored.
        this(false);
        this.type = i;
        this.payload = obj;
    }

    public final void runAction() {
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.payload;
                // 8388611 is Gravity.START
                View drawerView = mainActivity.drawerLayout.e(8388611);
                // An open drawer is closed first, and that uses up the back press.
                if (drawerView != null ? DrawerLayout.m(drawerView) : false) {
                    mainActivity.drawerLayout.c();
                    return;
                }
                AlertDialogBuilder alertDialogBuilder;
                CancelClickListener cancelClickListener;
                // When pendingUpdate is set, back asks to exit and Yes moves the task to the
                // background. When bannerShown is set, it asks before leaving. Otherwise it
                // navigates straight away.
                if (mainActivity.pendingUpdate) {
                    alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                    alertDialogBuilder.prepare();
                    DialogParams params = (DialogParams) alertDialogBuilder.data;
                    params.iconId = 2131623936;
                    params.message = "Do you want to exit?";
                    // Not cancelable, so only Yes or No dismisses the dialog.
                    params.cancelable = false;
                    alertDialogBuilder.setPositiveButton("Yes", new DialogClickListener(mainActivity, 1));
                    cancelClickListener = new CancelClickListener(1);
                } else {
                    if (mainActivity.bannerShown) {
                        alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                        alertDialogBuilder.prepare();
                        DialogParams params2 = (DialogParams) alertDialogBuilder.data;
                        params2.iconId = 2131623936;
                        params2.message = "Are you sure, you want to leave it un-finished?";
                        params2.cancelable = false;
                        alertDialogBuilder.setPositiveButton("Yes", new DialogClickListener(mainActivity, 0));
                        cancelClickListener = new CancelClickListener(0);
                    } else {
                        mainActivity.navController.o();
                        return;
                    }
                }
                alertDialogBuilder.setNegativeButton("No", cancelClickListener);
                alertDialogBuilder.create().show();
                return;
            case 1:
                FragmentManagerImpl fragmentManager = ((GlossaryFragment) this.payload).getParentManager();
                fragmentManager.enqueueAction(new BackStackEntry(fragmentManager, null, -1, 0), false);
                return;
            case 2:
                ((androidx.navigation.o_2) this.payload).o();
                return;
            default:
                FragmentManagerImpl fragmentManager2 = (FragmentManagerImpl) this.payload;
                // Pending actions run first, so the decision below sees the current back stack.
                fragmentManager2.execPendingActions(true);
                // If the manager's own back callback is enabled, the manager pops; otherwise the
                // press goes on to the outer dispatcher.
                if (fragmentManager2.backCallback.enabled) {
                    fragmentManager2.popBackStackNow();
                    return;
                } else {
                    fragmentManager2.backDispatcher.onBackPressed();
                    return;
                }
        }
    }

    /**
     * Any attached callback learns of the change through notifyChanged.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
        BackPressedCallback enabledCallback = this.callback;
        if (enabledCallback != null) {
            enabledCallback.notifyChanged();
        }
    }

    public ActionDispatcher(Object obj, int i) {
        // This constructor starts enabled.
        this(true);
        this.type = i;
        this.payload = obj;
    }

    public ActionDispatcher(boolean z) {
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }
}
