/*
 * Both consent callbacks do the same thing: they set consentInfo.g to false while holding the lock
 * on consentInfo.e, so a load that succeeds and one that fails leave the same state. One shared
 * instance is built on demand from a Context, and showPrivacyOptionsForm hands the activity and
 * listener to UserMessagingPlatform.
 */
package app.ui;

import app.consent.ConsentCallback;
import app.consent.ConsentErrorCallback;
import com.google.android.ump.FormError;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.G_2;
import com.google.android.gms.internal.consent_sdk.J_2;

public final class ConsentUpdateListener implements ConsentCallback, ConsentErrorCallback {

    public static ConsentUpdateListener instance;
    public final J_2 consentInfo;

    public ConsentUpdateListener(J_2 consentInfo) {
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onLoadFailed(FormError error) {
        J_2 consentInfo = this.consentInfo;
        synchronized (consentInfo.e) {
            consentInfo.g = false;
        }
    }

    @Override
    public final void onLoaded() {
        J_2 consentInfo = this.consentInfo;
        synchronized (consentInfo.e) {
            consentInfo.g = false;
        }
    }

    public ConsentUpdateListener(Context context) {
        this.consentInfo = (J_2) ((G_2) com.google.android.gms.internal.consent_sdk.c_2.c(context).t).a_4();
    }

    /**
     * The instance is created on the first call and reused after that, so the context passed to
     * later calls is ignored.
     */
    public static ConsentUpdateListener getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentUpdateListener(context);
        }
        return instance;
    }

    public void showPrivacyOptionsForm(android.app.Activity activity, app.consent.ResultCallback listener) {
        com.google.android.ump.UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
