/*
 * Listens to a consent form built by GdprHelper.ConsentFormLoader. It shows the form once it has
 * loaded and logs the chosen status or any load error.
 */
package com.bralevex.playgo.data;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class ConsentFormCallback
        extends ConsentFormListener {

    final GdprHelper.ConsentFormLoader loader;

    @Override
    public void onConsentFormClosed( ConsentStatus consentStatus, Boolean userPrefersAdFree ) {
        Log.e( "GDPR", "Status : " + consentStatus );
    }

    @Override
    public void onConsentFormOpened() {
    }

    /**
     * form is assigned in showConsentForm before load() is called, so it is already set when this
     * callback runs.
     */
    @Override
    public void onConsentFormLoaded() {
        // Consent form loaded successfully.
        loader.form.show();
    }

    @Override
    public void onConsentFormError( String errorDescription ) {
        Log.e( "GDPR", errorDescription );
    }

    ConsentFormCallback( GdprHelper.ConsentFormLoader loader ) {
        super();
        this.loader = loader;
    }

}
