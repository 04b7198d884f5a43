/*
 * Asks the search activity to load currentPage + 1, reading currentPage when run executes.
 */
package com.bralevex.playgo.activity;

class LoadNextPageRunnable implements Runnable {
  final SearchActivity activity;

  LoadNextPageRunnable(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.loadPage(this.activity.currentPage + 1);
  }
}
