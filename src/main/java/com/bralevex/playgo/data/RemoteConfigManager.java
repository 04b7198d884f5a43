/*
 * Configures the shared FirebaseRemoteConfig instance and exposes typed getters for single keys.
 * The constructor turns developer mode off and loads defaults from an XML resource. Getters return
 * those defaults until fetchConfig has fetched newer values and FetchCompleteListener has
 * activated them.
 */
package com.bralevex.playgo.data;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bralevex.playgo.R;

public class RemoteConfigManager {

    /**
     * Package-private so FetchCompleteListener can call activateFetched on it.
     */
    FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager() {

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setDeveloperModeEnabled( false );
        FirebaseRemoteConfigSettings configSettings = builder.build();

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettings( configSettings );
        remoteConfig.setDefaults( R.xml.remote_config_defaults );

    }

    public String getAdAppId() {
        return remoteConfig.getString( "ad_app_id" );
    }


    public void fetchConfig( Activity activity ) {

        // Cached values younger than 3600 seconds (one hour) are reused instead of fetched. The
        // zero branch applies only if the current settings have developer mode on, and the
        // constructor sets it off.
        long cacheExpiration = 3600;
        if ( remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ) {
            cacheExpiration = 0;
        }

        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        remoteConfig.fetch( cacheExpiration ).addOnCompleteListener( activity,
                new FetchCompleteListener( this ) );
    }

    public String getTmdbApiId() {
        return remoteConfig.getString( "api_id_tmdb" );
    }

    public String getOpenloadCode() {
        return remoteConfig.getString( "code_openload" );
    }

    public String getInterstitialAdUnitId() {
        return remoteConfig.getString( "interstitial_ad_unit_id" );
    }

    public Boolean isMaintenanceMode() {
        return remoteConfig.getBoolean( "mantenimiento" );
    }

    public String getPrivacyPolicyUrl() {
        return remoteConfig.getString( "privacy_policy_url" );
    }

    public String getPublisherId() {
        return remoteConfig.getString( "publisher_id" );
    }

    public Long getVersionCode() {
        return remoteConfig.getLong( "version_code" );
    }
}
