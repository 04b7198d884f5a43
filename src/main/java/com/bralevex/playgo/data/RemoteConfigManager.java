package com.bralevex.playgo.data;

import android.app.Activity;

import com.google.firebase.remoteconfig.a_2;
import com.google.firebase.remoteconfig.f_2;
import com.bralevex.playgo.R;

public class RemoteConfigManager {

    a_2 remoteConfig;

    /**
     * Defaults come from R.xml.remote_config_defaults, so each key has a value before any fetch
     * completes.
     */
    public RemoteConfigManager() {

        f_2.a_2 builder = new f_2.a_2();
        builder.a( false );
        f_2 configSettings = builder.a();

        remoteConfig = a_2.c();
        remoteConfig.a( configSettings );
        remoteConfig.a( R.xml.remote_config_defaults );

    }

    public String getAdAppId() {
        return remoteConfig.c( "ad_app_id" );
    }


    public void fetchConfig( Activity activity ) {

        // Fetched values are reused for up to 3600 seconds, one hour. When the condition below
        // holds, this becomes 0 and every call fetches.
        long cacheExpiration = 3600;
        if ( remoteConfig.b().a().c() ) {
            cacheExpiration = 0;
        }

        remoteConfig.a( cacheExpiration ).a( activity,
                new FetchCompleteListener( this ) );
    }

    public String getTmdbApiId() {
        return remoteConfig.c( "api_id_tmdb" );
    }

    public String getOpenloadCode() {
        return remoteConfig.c( "code_openload" );
    }

    public String getInterstitialAdUnitId() {
        return remoteConfig.c( "interstitial_ad_unit_id" );
    }

    /**
     * The key is spelled "mantenimiento" and must match the remote key exactly.
     */
    public Boolean isMaintenanceMode() {
        return remoteConfig.a( "mantenimiento" );
    }

    public String getPrivacyPolicyUrl() {
        return remoteConfig.c( "privacy_policy_url" );
    }

    public String getPublisherId() {
        return remoteConfig.c( "publisher_id" );
    }

    public Long getVersionCode() {
        return remoteConfig.b( "version_code" );
    }
}
