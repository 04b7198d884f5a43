/*
 * Reacts to a change of the poster-size switch by starting the drawer with FLAG_ACTIVITY_CLEAR_TOP
 * and closing settings. Without SINGLE_TOP, a drawer already in the task is finished along with
 * everything above it, and a new one is created. Returning true lets the switch store the new
 * value.
 */
package com.bralevex.playgo.activity;

import android.content.Intent;
import android.preference.Preference;

import com.bralevex.playgo.DrawerActivity;

class SettingsPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    final SettingsActivity.SettingsFragment fragment;

    SettingsPreferenceChangeListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Intent intent;
        if (newValue.toString().equals("true")) {
            intent = new Intent(this.fragment.getActivity(), DrawerActivity.class);
        } else {
            intent = new Intent(this.fragment.getActivity(), DrawerActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.fragment.startActivity(intent);
        this.fragment.getActivity().finish();
        return true;
    }
}
