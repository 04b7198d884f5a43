package com.bralevex.playgo.data;

class TokenFailureListener
        implements c.f.b.a.g.d_2 {

    final ThisApplication app;

    @Override
    public void a( Exception e ) {
        // give up after too many attempts, otherwise retry fetching the token
        if ( app.retryCount > 10 ) {
            return;
        }
        // retryCount rises inside fetchFcmToken, so up to 11 attempts run before giving up.
        app.fetchFcmToken();
    }

    TokenFailureListener( ThisApplication owner ) {
        app = owner;
    }

}
