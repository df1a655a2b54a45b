/*
 * Runnable that ends the luck list's load-more animation; MorePageCallback posts it with a delay.
 */
package com.jalrovan.mumu.ui.personalcenter.myluck;

class DelayedRefreshTask implements Runnable {

    final MorePageCallback owner;

    DelayedRefreshTask(MorePageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.stopLoad();
    }
}
