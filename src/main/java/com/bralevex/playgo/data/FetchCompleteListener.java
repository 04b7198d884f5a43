package com.bralevex.playgo.data;

/**
 * Completion callback for fetchConfig. It reaches the owning manager's remoteConfig field.
 */
class FetchCompleteListener
        implements c.f.b.a.g.c_2<Void> {

    final RemoteConfigManager owner;

    @Override
    public void a( c.f.b.a.g.h<Void> task ) {
        if ( task.e() ) {
            owner.remoteConfig.a();
        }
    }

    FetchCompleteListener( RemoteConfigManager owner ) {
        this.owner = owner;
    }

}
