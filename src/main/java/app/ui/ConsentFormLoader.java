/*
 * Serves two callbacks. As a result listener it takes an AppUpdateInfo: action 0 starts a flexible
 * in-app update or hides the update banner and stops install tracking, while any other action only
 * shows the downloaded-update snackbar. As a consent callback, onLoaded reads the stored
 * consent_status and, unless it is 1 or 3, builds a form loader from the objects held by
 * c_2.c(mainActivity) and starts it. Results go to a ContentReplacer and errors to a
 * ResultDisposer, and both report to one LogResultListener.
 */
package app.ui;

import android.content.IntentSender;
import android.view.View;

import app.consent.ConsentCallback;
import app.handlers.ContentReplacer;
import app.holder.ContextHolder;
import app.support.ResultDisposer;
import app.tasks.ResultListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.gms.internal.consent_sdk.A_2;
import com.google.android.gms.internal.consent_sdk.G_2;
import com.google.android.gms.internal.consent_sdk.J_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.d_2;
import com.google.android.gms.internal.consent_sdk.e_2;
import com.google.android.gms.internal.consent_sdk.g_2;
import com.google.android.gms.internal.consent_sdk.j_2;
import com.google.android.gms.internal.consent_sdk.k_2;
import com.google.android.gms.internal.consent_sdk.n_2;
import com.google.android.gms.internal.consent_sdk.o_2;
import com.google.android.gms.internal.consent_sdk.s_2;
import com.google.android.gms.internal.consent_sdk.u_2;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.garnero.digital_electronics.MainActivity;

public final class ConsentFormLoader implements ResultListener, ConsentCallback {

    public final int action;
    public final MainActivity activity;

    public ConsentFormLoader(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        int action = this.action;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        switch (action) {
            case 0:
                MainActivity mainActivity = this.activity;
                // An update is offered only when one is available and the flexible type is
                // allowed; any other case falls through to hiding the banner.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    try {
                        AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
                        AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
                        // The manager starts the flow at most once for the same info; the result
                        // comes back to the activity under request code 33.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, mainActivity, options, 33);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // With no update to offer, hide the banner and stop listening for
                // install progress.
                mainActivity.updateBanner.setVisibility(View.GONE);
                AppUpdateManager updateManager = mainActivity.appUpdateManager;
                InstallStateHandler installStateHandler = mainActivity.installStateListener;
                updateManager.unregisterListener(installStateHandler);
                return;
            default:
                MainActivity activity = this.activity;
                // Any other install status is ignored here; InstallStateHandler reacts to live
                // progress.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateDownloadedSnackbar();
                    return;
                }
                return;
        }
    }

    @Override
    public void onLoaded() {
        MainActivity mainActivity = this.activity;
        LogResultListener logResultListener = new LogResultListener();
        J_2 consentInformation = (J_2) ((G_2) c_2.c(mainActivity).t).a_4();
        boolean available = consentInformation.d();
        // When d() returns false the stored value isn't read, the status stays 0, and the form
        // path runs.
        int consentStatus = 0;
        if (available) {
            consentStatus = consentInformation.a.b.getInt("consent_status", 0);
        }
        // Statuses 1 and 3 return before anything is built; every other value, the default 0
        // included, goes on to load a form.
        if (consentStatus == 1 || consentStatus == 3) {
            return;
        }
        n_2 formSource = (n_2) ((G_2) c_2.c(mainActivity).r).a_4();
        A_2.a();
        ContentReplacer contentReplacer = new ContentReplacer(mainActivity, 14, logResultListener);
        ResultDisposer resultDisposer = new ResultDisposer(logResultListener, 28);
        A_2.a();
        o_2 formConfig = (o_2) formSource.c.get();
        // With no config in formSource.c, the error goes straight to resultDisposer and none of
        // the objects below are created.
        if (formConfig == null) {
            resultDisposer.onError(new zzg("No available form can be built.", 3).a());
            return;
        }
        d_2 formFactory = (d_2) formSource.a.a_4();
        c_2 component = formFactory.a;
        ContextHolder holder = (ContextHolder) component.o;
        // holderProvider is built once here and the same object is handed to formBuilder,
        // formSupplier and the k_2 behind loaderProvider.
        G_2 holderProvider = G_2.b(new g_2(holder, 2));
        ContextHolder configHolder = new ContextHolder(formConfig);
        g_2 delegate = new g_2();
        ContextHolder contextHolder = (ContextHolder) component.o;
        G_2 sharedProvider = (G_2) component.p;
        // formBuilder and loaderProvider also share contextHolder and sharedProvider taken from
        // component, while configHolder carries the formConfig read above.
        u_2 formBuilder = new u_2(contextHolder, holderProvider, (G_2) component.s, (e_2) component.u, delegate, sharedProvider);
        s_2 formSupplier = new s_2(holderProvider, formBuilder);
        G_2 loaderProvider = G_2.b(new k_2(contextHolder, (G_2) component.q, holderProvider, sharedProvider, configHolder, formSupplier));
        // delegate is handed to the form builder before its target exists, which closes a
        // dependency cycle. o may be set only once, and only after loaderProvider is built. Results and
        // errors then reach contentReplacer and resultDisposer, both of which report to the same
        // log listener.
        if (delegate.o != null) {
            throw new IllegalStateException();
        }
        delegate.o = loaderProvider;
        ((j_2) delegate.a_4()).b(contentReplacer, resultDisposer);
    }
}
