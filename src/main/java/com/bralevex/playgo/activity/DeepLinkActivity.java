/*
 * Entry activity for app links: onCreate records the signed-in user and asks Firebase Dynamic
 * Links to resolve the launching intent, showing a progress message meanwhile. The outcome goes to
 * separate success and failure listener classes that get this activity. They return through
 * onDeepLinkHandled, which goes to InitActivity unless the invite branch has already finished this
 * screen. A Google API connection failure also falls back to InitActivity.
 */
package com.bralevex.playgo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.bralevex.playgo.R;

public class DeepLinkActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Captured once in onCreate, before the link is resolved; it is not refreshed afterwards.
     */
    FirebaseUser currentUser;

    private void handleDynamicLink() {
        showProgress("Conectando...");
        // The link is read from the intent that started this activity, so a later intent does not
        // change which link is resolved.
        Task<PendingDynamicLinkData> linkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
        // Both listeners are registered with the activity as scope, so the Tasks API detaches them
        // when the activity stops.
        linkTask.addOnSuccessListener(this, new DeepLinkInvitationListener(this));
        linkTask.addOnFailureListener(this, new DeepLinkFailureListener(this));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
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
        this.currentUser = FirebaseAuth.getInstance().getCurrentUser();
        handleDynamicLink();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
