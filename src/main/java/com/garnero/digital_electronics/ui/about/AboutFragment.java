package com.garnero.digital_electronics.ui.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.garnero.digital_electronics.R;

import preference.PreferenceFragmentCompat;
import preference.PreferenceInflater;
import preference.PreferenceManager;

/**
 * Shows the about screen from R.xml.pref_about and puts a fixed summary on its "app_version"
 * entry.
 */
public class AboutFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable String rootKey) {
        // This is set only after super.onCreate has run. Calling earlier throws rather than
        // inflating without a manager.
        PreferenceManager manager = this.mPreferenceManager;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            Context styledContext = requireContext();
            // Defer editor commits while the hierarchy is inflated and attached
            manager.mNoCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(styledContext, manager);
            int res = R.xml.pref_about;
            PreferenceScreen screen;
            XmlResourceParser parser = styledContext.getResources().getXml(res);

            try {
                screen = (PreferenceScreen) inflater.inflate(parser);
            } finally {
                // Closed even when inflation throws.
                parser.close();
            }

            screen.onAttachedToHierarchy(manager);
            SharedPreferences.Editor editor = manager.mEditor;
            if (editor != null) {
                editor.apply();
            }

            manager.mNoCommit = false;
            Preference root = screen;
            // A non-null rootKey narrows the shown tree to that nested screen. A missing key gives
            // null, which fails the instanceof check and throws as well.
            if (rootKey != null) {
                Preference preference = screen.findPreference(rootKey);
                boolean isScreen = preference instanceof PreferenceScreen;
                if (isScreen) {
                    root = preference;
                } else {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }

            this.setPreferenceScreen((PreferenceScreen)root);


            Preference parser1 = this.findPreference("app_version");

            // Skipped quietly if the XML has no "app_version" entry.
            if (parser1 != null) {
                parser1.setSummary("6.4.38");
            }

        }
    }

}
