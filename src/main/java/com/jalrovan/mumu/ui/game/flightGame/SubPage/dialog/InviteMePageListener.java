/*
 * Page-change listener for the invite dialog's pager, reading and changing the dialog's
 * package-visible fields directly. During scrolling it finishes both edge effects and sets their
 * size to zero. When a page is selected, it shows or hides the previous and next arrows based on
 * the position and the size of the invite list.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.support.v4.view.ViewPager;
import android.view.View;

class InviteMePageListener implements ViewPager.OnPageChangeListener {

    final HomeInviteMeDialog owner;

    InviteMePageListener(HomeInviteMeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onPageScrollStateChanged(int status) {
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
        // A single invite hides both arrows. Otherwise the first page hides only prev, the last
        // hides only next, and middle pages show both; for example, with 3 invites, position 1
        // shows both.
        if (this.owner.inviteList.size() == 1) {
            this.owner.prevButton.setVisibility(View.INVISIBLE);
            this.owner.nextButton.setVisibility(View.INVISIBLE);
            return;
        }
        if (position == 0) {
            this.owner.prevButton.setVisibility(View.INVISIBLE);
            this.owner.nextButton.setVisibility(View.VISIBLE);
            return;
        }
        // Using >= means any position past the end is also treated as the last page.
        if (position >= this.owner.inviteList.size() - 1) {
            this.owner.prevButton.setVisibility(View.VISIBLE);
            this.owner.nextButton.setVisibility(View.INVISIBLE);
            return;
        }
        this.owner.prevButton.setVisibility(View.VISIBLE);
        this.owner.nextButton.setVisibility(View.VISIBLE);
    }
}
