/*
 * Handles ad consent in two parts. requestConsentInfo asks the consent SDK for the status of the
 * publisher id from remote config. When that status is UNKNOWN, ConsentUpdateListener builds a
 * ConsentFormLoader, showConsentForm builds and loads the form, and ConsentFormCallback shows it
 * once loaded. buildAdRequestExtras reads the stored status whenever ads are requested.
 */
package com.bralevex.playgo.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class GdprHelper {


    public static Bundle buildAdRequestExtras( Activity activity ) {
        ///show non-personalized ad
        //check gdpr consent
        Bundle bundle = new Bundle();
        // Only NON_PERSONALIZED adds npa=1. For PERSONALIZED or UNKNOWN the returned Bundle is
        // empty, so ad requests go out without that flag.
        if ( ConsentInformation.getInstance( activity ).getConsentStatus().equals( ConsentStatus.NON_PERSONALIZED ) ) {
            bundle.putString( "npa", "1" );
        }
        return bundle;
    }

    public static void requestConsentInfo( Activity activity ) {

        ///check consent status
        AppPreferences prefs = new AppPreferences( activity );
        ConsentInformation.getInstance( activity ).requestConsentInfoUpdate(
                new String[]{prefs.getPublisherId()},
                new ConsentUpdateListener( activity ) );

    }

    static class ConsentFormLoader {


        ConsentForm form;
        private Activity activity;
        private AppPreferences prefs;


        /**
         * Returns null, after logging the message, when the remote privacy policy URL cannot be
         * parsed.
         */
        private URL buildPrivacyUrl( Activity activity ) {
            URL url = null;
            try {
                url = new URL( prefs.getPrivacyPolicyUrl() );
            } catch ( MalformedURLException e ) {
                Log.e( "GDPR", e.getMessage() );
            }

            return url;
        }

        final void showConsentForm() {

            ConsentForm.Builder formBuilder =
                    new ConsentForm.Builder( activity, buildPrivacyUrl( activity ) );

            // Adding both options lets the user pick either ad type on the form.
            formBuilder.withPersonalizedAdsOption();
            formBuilder.withNonPersonalizedAdsOption();

            formBuilder.withListener( new ConsentFormCallback( this ) );

            form = formBuilder.build();

            form.load();
        }

        ConsentFormLoader( Activity activity ) {
            this.activity = activity;
            prefs = new AppPreferences( activity );
        }

    }
}
