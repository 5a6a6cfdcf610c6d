// Stand-in for UMP's ConsentInformation (com.google.android.ump, not served); consent_sdk.J_2 implements it.
package com.google.android.ump;

import android.app.Activity;

import app.consent.ConsentCallback;
import app.consent.ConsentErrorCallback;

/**
 * Declares only two methods, while UMP's interface also has canRequestAds, reset and more.
 */
public interface ConsentInformation {

    enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, ConsentCallback onSuccess, ConsentErrorCallback onFailure);

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();
}
