package com.jalrovan.mumu.ui.dynamic.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The two feeds: page 0 the local feed, page 1 the marked one; each page made is kept on the
 * dynamic tab.
 */
class DynamicPagerAdapter extends FragmentPagerAdapter {
    private final DynamicFragment owner;

    DynamicPagerAdapter(DynamicFragment owner, FragmentManager manager) {
        super(manager);
        this.owner = owner;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            owner.localFragment = new LocalDynamicFragment();
            return owner.localFragment;
        }
        owner.markFragment = new MarkDynamicFragment();
        return owner.markFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
