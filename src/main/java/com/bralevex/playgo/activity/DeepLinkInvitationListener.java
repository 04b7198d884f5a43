package com.bralevex.playgo.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appinvite.FirebaseAppInvite;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

class DeepLinkInvitationListener implements OnSuccessListener<PendingDynamicLinkData> {
    private final DeepLinkActivity activity;

    DeepLinkInvitationListener(DeepLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData data) {
        // With no data there is no link to route: onDeepLinkHandled goes on to the normal start.
        if (data == null) {
            Log.d("DeepLinkNow", "getInvitation: no data");
            activity.onDeepLinkHandled();
            return;
        }
        Uri deepLink = data.getLink();
        FirebaseAppInvite inviteData = FirebaseAppInvite.getInvitation(data);
        if (inviteData != null) {
            inviteData.getInvitationId();
        }
        // Only links containing this path are routed here; any other link falls through to
        // onDeepLinkHandled.
        if (deepLink != null && deepLink.toString().contains("streamapp.example/invite")) {
            // A signed-in user skips registration and goes straight to the app
            if (activity.currentUser != null) {
                activity.startActivity(new Intent(activity, InitActivity.class));
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            } else {
                // Extraer parámetros de la URI
                Uri uri = Uri.parse(deepLink.toString());
                // Each parameter is null when absent from the link and is passed on as a null
                // extra. The key "referal" is stored under the "uid" extra.
                String code = uri.getQueryParameter("code");
                String referral = uri.getQueryParameter("referal");
                String username = uri.getQueryParameter("username");
                String email = uri.getQueryParameter("email");

                Intent registerIntent = new Intent(activity, RegisterActivity.class);
                registerIntent.putExtra("code", code);
                registerIntent.putExtra("uid", referral);
                registerIntent.putExtra("name", username);
                registerIntent.putExtra("email", email);
                activity.startActivity(registerIntent);
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
        // Reached after the register branch and for non-matching links; the signed-in branch and
        // the no-data branch return before it.
        activity.onDeepLinkHandled();
    }
}
