// Stands in for Firebase instance ids: a push token made once on the device and kept in SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import c.f.b.a.g.h;

public class FirebaseInstanceId {
    public static FirebaseInstanceId b() {
        return new FirebaseInstanceId();
    }

    public h<a_2> c() {
        SharedPreferences prefs = c.f.c.d_2.context().getSharedPreferences("instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return h.done(new a_2(token));
    }
}
