package com.bralevex.playgo.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import c.f.c.c.h_2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.j;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.bralevex.playgo.utils.NetworkUtils;
import com.bralevex.playgo.utils.SystemBarUtils;

public class ThisApplication
        extends Application {


    private static ThisApplication instance;
    private FirebaseAnalytics analytics;
    AppPreferences prefs;
    private RequestQueue requestQueue;
    private SharedPreferences defaultPrefs;
    private final int maxRetries = 10;
    /**
     * Incremented on each token fetch attempt. TokenFailureListener stops retrying once it passes
     * 10.
     */
    int retryCount = 0;


    public static synchronized ThisApplication getInstance() {
        return instance;
    }


    /**
     * Reached only with a non-empty token. Clearing the flag stops further fetches on later
     * launches.
     */
    final void onFcmToken( String token ) {
        Log.d( "FCM_TOKEN", "" + token );
        prefs.setNeedRegister( false );
    }

    /**
     * Runs only when online and registration is still pending. Each failure calls back here, so
     * attempts chain until success or the retry limit.
     */
    final void fetchFcmToken() {

        if ( NetworkUtils.isConnect( this ) && prefs.needsRegister() ) {

            retryCount++;
            c.f.b.a.g.h<com.google.firebase.iid.a_2> task = FirebaseInstanceId.b().c();
            task.a( new TokenSuccessListener( this ) );
            task.a( new TokenFailureListener( this ) );

        }

    }

    public <T> void addToRequestQueue( Request<T> req ) {
        req.setTag( "HackAnime" );
        getRequestQueue().add( req );
    }

    public void logEvent( String eventName ) {
        ///send event report
        Bundle bundle = new Bundle();
        // Keeps only letters, digits and underscore, so "OPEN APP!" becomes "OPENAPP".
        String event = eventName.replaceAll( "[^A-Za-z0-9_]", "" );
        bundle.putString( "event", event );
        bundle.putString( "device_id", SystemBarUtils.getDeviceID( this ) );
        analytics.a( event, bundle );
    }

    @Override
    protected void attachBaseContext( Context base ) {
        super.attachBaseContext( base );
        a.b.g.a_2.a( this );
    }

    public RequestQueue getRequestQueue() {
        // Created on first use from the application context, then reused.
        if ( requestQueue == null ) {
            requestQueue = Volley.newRequestQueue( getApplicationContext() );
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so anything run later can reach the instance. Before this, getInstance returns
        // null.
        instance = this;
        prefs = new AppPreferences( this );
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences( this );
        // Needs prefs from the line above, since the ad app id is read through it from remote
        // config.
        j.a( getApplicationContext(), prefs.getAdAppId() );

        c.f.c.d_2.b( this );

        ///handle fcm token
        fetchFcmToken();

        ///init analytics
        analytics = FirebaseAnalytics.getInstance( this );

        // Must follow the analytics assignment, because logEvent uses the field without a null
        // check.
        logEvent( "OPEN_APP" );


        if ( !c.f.c.d_2.a( this ).isEmpty() ) {
            h_2.a().a( true );
        }

    }

}
