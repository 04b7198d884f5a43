/*
 * Receives the result of a consent-info request and opens a new consent form for the stored
 * activity only when the status is still UNKNOWN. PERSONALIZED and NON_PERSONALIZED leave things
 * as they are, and failures are only logged.
 */
package com.bralevex.playgo.data;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    final Activity activity;


    @Override
    public void onConsentInfoUpdated( ConsentStatus consentStatus ) {
        // User's consent status successfully updated.
        if ( consentStatus == ConsentStatus.UNKNOWN ) {
            new GdprHelper.ConsentFormLoader( activity ).showConsentForm();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo( String errorDescription ) {
        Log.e( "GDPR", errorDescription );
    }

    ConsentUpdateListener( Activity activity ) {
        this.activity = activity;
    }

}
