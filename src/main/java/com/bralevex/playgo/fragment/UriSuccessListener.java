package com.bralevex.playgo.fragment;

import android.net.Uri;

import com.bralevex.playgo.data.ThisApplication;

class UriSuccessListener implements c.f.b.a.g.e_2<Uri> {

    UriSuccessListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    @Override
    public void a(Uri uri) {
        // Both outcomes return to the same CategoryFragment, through parseItems or setEmptyState.
        c.a.a.a.l request = new c.a.a.a.l(0, uri.toString(), null, new JsonResponseListener(this), new JsonErrorListener(this));
        // The collection returned by a() is cleared before this request is added.
        ThisApplication.getInstance().getRequestQueue().a().clear();
        ThisApplication.getInstance().addToRequestQueue(request);
    }
}
