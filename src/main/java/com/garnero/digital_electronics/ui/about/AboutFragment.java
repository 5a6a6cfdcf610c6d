/*
 * Inflates the about preference XML and puts a fixed version string into the summary of the
 * "app_version" entry.
 */
package com.garnero.digital_electronics.ui.about;


import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.garnero.digital_electronics.R;


public class AboutFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        PreferenceManager manager = getPreferenceManager();
        // A null manager means the call came before the fragment was created, so it fails at once
        // instead of inflating.
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            setPreferencesFromResource(R.xml.pref_about, rootKey);


            Preference versionPreference = this.findPreference("app_version");

            // findPreference returns null when the XML has no such key, and the summary is then
            // left unset.
            if (versionPreference != null) {
                versionPreference.setSummary("6.4.38");
            }

        }
    }

}
