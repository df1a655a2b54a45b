/*
 * Forwards ViewPager scroll events to CategoryTabStrip, updating its currentPage and
 * positionOffset, scrolling it and requesting a redraw.
 */
package com.jalrovan.mumu.third.categorytabs;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {
    final CategoryTabStrip strip;

    PageChangeListener(CategoryTabStrip tabStrip) {
        strip = tabStrip;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When the pager settles (idle, state 0), the first page scrolls the strip fully left and
        // the last fully right. Other pages scroll only as far as keeps the indicator visible.
        if (state == 0) {
            if (this.strip.viewPager.getCurrentItem() == 0) {
                this.strip.scrollTo(0, 0);
            } else if (this.strip.viewPager.getCurrentItem() == this.strip.pageCount - 1) {
                this.strip.scrollTo(this.strip.getMaxScrollX(), 0);
            } else {
                this.strip.scrollToSelectedTab(this.strip.viewPager.getCurrentItem(), 0);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.strip.currentPage = position;
        this.strip.positionOffset = positionOffset;
        // A tab must exist at position, since its width is read here.
        this.strip.scrollToSelectedTab(position, (int) (positionOffset * this.strip.tabContainer.getChildAt(position).getWidth()));
        this.strip.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }
}
