package com.bralevex.playgo.fragment;

class JsonErrorListener implements c.a.a.s.a_2 {

    JsonErrorListener(UriSuccessListener uriSuccessListener) {
        this.owner = uriSuccessListener;
    }

    final UriSuccessListener owner;

    @Override
    public void a(c.a.a.x error) {
        this.owner.fragment.setEmptyState(false);
    }
}
