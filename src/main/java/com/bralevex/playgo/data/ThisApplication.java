/*
 * Sets up shared services when the process starts and keeps a static reference for getInstance.
 * onCreate initialises ads with the remote ad app id, then Firebase, FCM token registration,
 * analytics and database persistence. The Volley queue is made on first use. fetchFcmToken,
 * TokenFailureListener and TokenSuccessListener form a retry loop that ends when a non-empty token
 * clears the register flag.
 */
package com.bralevex.playgo.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.bralevex.playgo.utils.NetworkUtils;
import com.bralevex.playgo.utils.SystemBarUtils;

public class ThisApplication
        extends Application {


    private static ThisApplication instance;
    private FirebaseAnalytics analytics;
    AppPreferences prefs;
    private RequestQueue requestQueue;
    private SharedPreferences defaultPrefs;
    final int maxRetries = 10;
    int retryCount = 0;


    /**
     * Returns null until onCreate has run.
     */
    public static synchronized ThisApplication getInstance() {
        return instance;
    }


    final void onFcmToken( String token ) {
        Log.d( "FCM_TOKEN", "" + token );
        prefs.setNeedRegister( false );
    }

    final void fetchFcmToken() {

        if ( NetworkUtils.isConnect( this ) && prefs.needsRegister() ) {

            // retryCount is never reset. With maxRetries at 10, a token request that keeps failing
            // is made at most 11 times, because the failure check stops only once the count
            // reaches 11. Calls made while offline or already registered do nothing and end the
            // loop.
            retryCount++;
            Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
            task.addOnSuccessListener( new TokenSuccessListener( this ) );
            task.addOnFailureListener( new TokenFailureListener( this ) );

        }

    }

    public <T> void addToRequestQueue( Request<T> req ) {
        req.setTag( "HackAnime" );
        getRequestQueue().add( req );
    }

    public void logEvent( String eventName ) {
        ///send event report
        Bundle bundle = new Bundle();
        // Characters other than letters, digits and underscore are removed, so "Open App!" becomes
        // "OpenApp". The cleaned name is logged as the event and also sent as a parameter.
        String event = eventName.replaceAll( "[^A-Za-z0-9_]", "" );
        bundle.putString( "event", event );
        bundle.putString( "device_id", SystemBarUtils.getDeviceID( this ) );
        analytics.logEvent( event, bundle );
    }

    @Override
    protected void attachBaseContext( Context base ) {
        super.attachBaseContext( base );
        MultiDex.install( this );
    }

    public RequestQueue getRequestQueue() {
        if ( requestQueue == null ) {
            requestQueue = Volley.newRequestQueue( getApplicationContext() );
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // prefs must be set before fetchFcmToken, and analytics before logEvent, since both calls
        // read those fields.
        prefs = new AppPreferences( this );
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences( this );
        MobileAds.initialize( getApplicationContext(), prefs.getAdAppId() );

        FirebaseApp.initializeApp( this );

        ///handle fcm token
        fetchFcmToken();

        ///init analytics
        analytics = FirebaseAnalytics.getInstance( this );

        logEvent( "OPEN_APP" );


        if ( !FirebaseApp.getApps( this ).isEmpty() ) {
            FirebaseDatabase.getInstance().setPersistenceEnabled( true );
        }

    }

}
