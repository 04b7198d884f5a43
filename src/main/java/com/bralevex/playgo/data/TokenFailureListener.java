package com.bralevex.playgo.data;

import com.google.android.gms.tasks.OnFailureListener;

class TokenFailureListener
        implements OnFailureListener {

    final ThisApplication app;

    @Override
    public void onFailure( Exception e ) {
        // give up after too many attempts, otherwise retry fetching the token
        if ( app.retryCount > app.maxRetries ) {
            return;
        }
        // retryCount rises inside fetchFcmToken, so up to 11 attempts run before giving up.
        app.fetchFcmToken();
    }

    TokenFailureListener( ThisApplication owner ) {
        app = owner;
    }

}
