package com.bralevex.playgo.data;

import android.text.TextUtils;

class TokenSuccessListener
        implements c.f.b.a.g.e_2<com.google.firebase.iid.a_2> {

    final ThisApplication app;

    @Override
    public void a( com.google.firebase.iid.a_2 idResult ) {
        // The token is saved even when empty, but only a non-empty token clears the register flag.
        String token = idResult.a();
        app.prefs.setFcmToken( token );
        if ( !TextUtils.isEmpty( token ) ) {
            app.onFcmToken( token );
        }
    }

    TokenSuccessListener( ThisApplication owner ) {
        app = owner;
    }

}
