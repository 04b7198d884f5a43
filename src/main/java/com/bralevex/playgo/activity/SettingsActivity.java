/*
 * Settings screen built on the platform preference framework. The activity reads the current
 * Firebase user and auth instance, then a fragment fills the preference list from XML. The
 * fragment shows the account's name, email and circle-cropped photo, and wires up the poster-size
 * switch and the logout entry. The user, account preference and auth instance are static, so the
 * fragment and the listener classes reach them without a reference to the activity. The auth
 * listener added in onStart sends the user to login once no one is signed in.
 */
package com.bralevex.playgo.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralevex.playgo.R;
import com.bralevex.playgo.utils.UsernameValidator;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    static Preference accountPreference;
    static FirebaseUser currentUser;
    private FirebaseAuth.AuthStateListener authListener;
    private static FirebaseAuth auth;

    public static class SettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
            PreferenceScreen preferenceScreen = getPreferenceScreen();
            // Stored statically so AccountIconListener can set the icon when the bitmap arrives
            // later.
            SettingsActivity.accountPreference = findPreference("app_account");
            PreferenceCategory accountCategory = (PreferenceCategory) findPreference("pref_account_cat");
            ((SwitchPreference) findPreference(getString(R.string.pref_size_poster))).setOnPreferenceChangeListener(new SettingsPreferenceChangeListener(this));
            ((EditTextPreference) findPreference("app_version")).setSummary(getString(R.string.version, "1.3.6"));
            if (SettingsActivity.currentUser != null) {
                // Requests the user's photo URL as a bitmap and applies a circle crop. submit()
                // loads without a view target, so AccountIconListener is what puts the result on
                // screen.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(getActivity()).asBitmap();
                requestBuilder.load(SettingsActivity.currentUser.getPhotoUrl());
                RequestBuilder<Bitmap> transformedBuilder = requestBuilder.transform(new CircleCrop());
                transformedBuilder.listener(new AccountIconListener(this));
                transformedBuilder.submit();
            }
            findPreference("account_logout").setOnPreferenceClickListener(new LogoutClickListener(this));
            if (SettingsActivity.currentUser != null) {
                // A display name that is null or fails UsernameValidator is shown as "Invitado(a)"
                // instead.
                if (SettingsActivity.currentUser.getDisplayName() == null || !new UsernameValidator().validate(SettingsActivity.currentUser.getDisplayName())) {
                    SettingsActivity.accountPreference.setTitle("Invitado(a)");
                } else {
                    SettingsActivity.accountPreference.setTitle(SettingsActivity.currentUser.getDisplayName());
                }
                SettingsActivity.accountPreference.setSummary(SettingsActivity.currentUser.getEmail());
                // Not selectable, so tapping the account row does nothing.
                SettingsActivity.accountPreference.setSelectable(false);
                // Returning early keeps the account category. With no user, the category is
                // removed below.
                return;
            }
            preferenceScreen.removePreference(accountCategory);
        }
    }

    public void onButtonClick(View v) {
    }

    /**
     * Uses the static auth set in onCreate. The sign-out fires SettingsAuthListener while it is
     * registered.
     */
    public static void signOut() {
        auth.signOut();
    }

    public void onChangeName(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permits every operation that StrictMode would otherwise flag on this thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        // commit() only schedules the fragment, so its onCreate runs after these assignments and
        // already sees currentUser and auth set.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        auth = FirebaseAuth.getInstance();
        this.authListener = new SettingsAuthListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onGruvClick(View v) {
    }

    public void onProClick(View v) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // auth is static and set in onCreate, which runs before onStart.
        auth.addAuthStateListener(this.authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.authListener != null) {
            auth.removeAuthStateListener(this.authListener);
        }
    }
}
