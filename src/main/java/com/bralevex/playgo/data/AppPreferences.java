/*
 * Wraps two local preference stores and the remote configuration behind one object. Flags and
 * strings the app writes itself go to the private MAIN_PREF file. The poster-size option is read
 * from the default preferences, under a key taken from a string resource. The remaining getters
 * delegate to RemoteConfigManager, so they return the last activated remote values or the bundled
 * defaults.
 */
package com.bralevex.playgo.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralevex.playgo.R;

public class AppPreferences {

    private Context context;

    private SharedPreferences prefs, defaultPrefs;
    private RemoteConfigManager remoteConfig;

    public AppPreferences( Context context ) {
        this.context = context;
        prefs = context.getSharedPreferences( "MAIN_PREF", 0 );
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences( context );
        // Every new AppPreferences creates its own RemoteConfigManager, which re-applies settings
        // and defaults to the shared FirebaseRemoteConfig instance.
        remoteConfig = new RemoteConfigManager();
    }


    public String getSupportEmail() {
        return prefs.getString( "key_support","support@app.example" );
    }

    public void setSupportEmail( String supportEmail ) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        prefs.edit().putString( "key_support", supportEmail ).apply();
    }

    public void setBoolean( String key, boolean value ) {
        prefs.edit().putBoolean( key, value ).apply();
    }

    public void setNeedRegister( boolean b ) {
        prefs.edit().putBoolean( "_.NEED_REGISTER", b ).apply();
    }

    public String getAdAppId() {
        return remoteConfig.getAdAppId();
    }

    public void setFcmToken( String token ) {
        prefs.edit().putString( "_.FCM_PREF_KEY", token ).apply();
    }

    public void setTrailerEnabled( boolean enabled ) {
        prefs.edit().putBoolean( "key_trailer", enabled ).apply();
    }

    public String getTmdbApiId() {
        return remoteConfig.getTmdbApiId();
    }

    public void setTempDefault( String arg ) {
        prefs.edit().putString( "key_temp_default", arg ).apply();
    }

    public String getOpenloadCode() {
        return remoteConfig.getOpenloadCode();
    }

    public String getInterstitialAdUnitId() {
        return remoteConfig.getInterstitialAdUnitId();
    }

    public Boolean isMaintenanceMode() {
        return remoteConfig.isMaintenanceMode();
    }

    public String getPrivacyPolicyUrl() {
        return remoteConfig.getPrivacyPolicyUrl();
    }

    public boolean isPro() {
        return prefs.getBoolean( "key_pro", false );
    }

    public String getPublisherId() {
        return remoteConfig.getPublisherId();
    }

    public RemoteConfigManager getRemoteConfig() {
        return remoteConfig;
    }

    public boolean isPosterSizeEnabled() {
        return defaultPrefs.getBoolean( context.getString(R.string.pref_size_poster), false );
    }

    public String getTempDefault() {
        return prefs.getString( "key_temp_default", null );
    }

    public Long getVersionCode() {
        return remoteConfig.getVersionCode();
    }
	public boolean needsRegister(){
		// Defaults to true, so a fresh install keeps asking for an FCM token until
		// setNeedRegister(false) is stored after a non-empty token arrives.
		return prefs.getBoolean( "_.NEED_REGISTER", true );
	}

	public boolean isTrailerEnabled() {
        return prefs.getBoolean( "key_trailer", false );
    }

}
