package com.bralevex.playgo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.bralevex.playgo.R;

public class DeepLinkActivity extends BaseActivity implements com.google.android.gms.common.api.f_2.b_2 {
    com.google.firebase.auth.o currentUser;

    /**
     * The progress text is shown before the link task starts; two listeners are attached to the
     * same task, both registered against this activity.
     */
    private void handleDynamicLink() {
        showProgress("Conectando...");
        c.f.b.a.g.h<c.f.c.d.b_2> linkTask = c.f.c.d.a_2.a().a(getIntent());
        linkTask.a(this, new DeepLinkInvitationListener(this));
        linkTask.a(this, new DeepLinkFailureListener(this));
    }

    @Override
    public void a(c.f.b.a.b.b_2 result) {
        startActivity(new Intent(this, InitActivity.class));
        finish();
    }

    // The invite branch has already started RegisterActivity and finished; anything else goes to
    // the normal start.
    void onDeepLinkHandled() {
        if (!isFinishing()) {
            startActivity(new Intent(this, InitActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deeplink);
        this.currentUser = FirebaseAuth.getInstance().a();
        handleDynamicLink();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
