/*
 * Stores every returned token, even an empty one. It calls onFcmToken to mark registration done
 * only for a non-empty token, so an empty token leaves needsRegister true.
 */
package com.bralevex.playgo.data;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class TokenSuccessListener
        implements OnSuccessListener<InstanceIdResult> {

    final ThisApplication app;

    @Override
    public void onSuccess( InstanceIdResult idResult ) {
        String token = idResult.getToken();
        app.prefs.setFcmToken( token );
        if ( !TextUtils.isEmpty( token ) ) {
            app.onFcmToken( token );
        }
    }

    TokenSuccessListener( ThisApplication owner ) {
        app = owner;
    }

}
