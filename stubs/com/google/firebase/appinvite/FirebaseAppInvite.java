// Stands in for the Firebase app invite: present when the link carries an invite code (query parameter "code").
package com.google.firebase.appinvite;

import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class FirebaseAppInvite {
    private final String id;

    private FirebaseAppInvite(String id) {
        this.id = id;
    }

    public static FirebaseAppInvite getInvitation(PendingDynamicLinkData data) {
        Uri link = data == null ? null : data.getLink();
        String code = link != null && link.isHierarchical() ? link.getQueryParameter("code") : null;
        return code == null ? null : new FirebaseAppInvite(code);
    }

    public String getInvitationId() {
        return id;
    }
}
