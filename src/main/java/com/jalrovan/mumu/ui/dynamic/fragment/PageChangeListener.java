package com.jalrovan.mumu.ui.dynamic.fragment;

import android.support.v4.view.ViewPager;

/**
 * A swipe to a feed marks its tab.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final DynamicFragment owner;

    PageChangeListener(DynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) owner.selectLocalTab();
        else owner.selectMarkTab();
    }
}
