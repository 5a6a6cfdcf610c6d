// Stand-in for UMP's internal ConsentInformation implementation (consent_sdk, not served). No consent server is
// reached: an update completes at once and leaves the stored status as it is; privacy options are not required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.consent.ConsentCallback;
import app.consent.ConsentErrorCallback;
import app.ui.ConsentUpdateListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class J_2 implements ConsentInformation {

    /** The consent store; b holds "consent_status". */
    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences b) {
            this.b = b;
        }
    }

    public final Store a;
    public final Object e = new Object();
    /** True while an update request is running. */
    public boolean g;

    J_2(Context context) {
        this.a = new Store(context.getSharedPreferences("consent", 0));
    }

    /** Whether a consent status has been stored. */
    public boolean d() {
        return a.b.contains("consent_status");
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, ConsentCallback onSuccess, ConsentErrorCallback onFailure) {
        synchronized (e) {
            g = true;
        }
        new ConsentUpdateListener(this).onLoaded();
        onSuccess.onLoaded();
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
