/*
 * When the logout preference is tapped, signs the user out through the settings activity's static
 * auth instance. Returning true marks the click as handled.
 */
package com.bralevex.playgo.activity;

import android.preference.Preference;

class LogoutClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity.SettingsFragment fragment;

    LogoutClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.signOut();
        return true;
    }
}
