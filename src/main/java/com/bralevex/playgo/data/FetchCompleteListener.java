/*
 * Activates fetched remote config values only after a successful fetch. On failure, the previously
 * active values or the bundled defaults stay in effect.
 */
package com.bralevex.playgo.data;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FetchCompleteListener
        implements OnCompleteListener<Void> {

    final RemoteConfigManager owner;

    @Override
    public void onComplete( Task<Void> task ) {
        if ( task.isSuccessful() ) {
            owner.remoteConfig.activateFetched();
        }
    }

    FetchCompleteListener( RemoteConfigManager owner ) {
        this.owner = owner;
    }

}
