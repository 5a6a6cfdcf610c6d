// Stand-in for Google's User Messaging Platform entry point (com.google.android.ump, not served).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import app.consent.ResultCallback;

import com.google.android.gms.internal.consent_sdk.G_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.zzg;

public final class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) ((G_2) c_2.c(context).t).a_4();
    }

    /** Privacy options are never required here, so there is no form to show: the listener gets the error. */
    public static void showPrivacyOptionsForm(Activity activity, ResultCallback listener) {
        listener.onResult(new zzg("No available form can be built.", 3).a());
    }
}
