package com.bralevex.playgo.fragment;

class ErrorListener implements c.f.b.a.g.d_2 {
    ErrorListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    @Override
    public void a(Exception exception) {
        this.fragment.setEmptyState(false);
    }
}
