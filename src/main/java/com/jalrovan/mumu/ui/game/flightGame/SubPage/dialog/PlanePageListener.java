/*
 * Pager listener for the plane-selection dialog. While scrolling, it suppresses edge glow the same
 * way the invite pager does. It passes each newly selected page position to the dialog's indicator
 * bar, so the matching dot lights up.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.support.v4.view.ViewPager;

class PlanePageListener implements ViewPager.OnPageChangeListener {

    final HomeSelectPlaneDialog owner;

    PlanePageListener(HomeSelectPlaneDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Keep the edge effects from drawing an overscroll glow
        if ((this.owner.leftEdge != null) && (this.owner.rightEdge != null)) {
            this.owner.leftEdge.finish();
            this.owner.rightEdge.finish();
            this.owner.leftEdge.setSize(0, 0);
            this.owner.rightEdge.setSize(0, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.planeSelector.setSelectedIndex(position);
    }
}
