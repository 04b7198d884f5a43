package com.bralevex.playgo.fragment;

class LoadNextPageRunnable implements Runnable {

    LoadNextPageRunnable(ListScrollFragment listScrollFragment) {
        this.fragment = listScrollFragment;
    }

    final ListScrollFragment fragment;

    public void run() {
        // Requests the page after currentPage, so currentPage 3 loads page 4.
        this.fragment.loadPage(this.fragment.currentPage + 1);
    }

}
