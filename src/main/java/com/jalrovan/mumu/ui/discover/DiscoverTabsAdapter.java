/*
 * A pager adapter for the discover fragment's two tabs. Page 0 is titled "用户" and page 1 is titled
 * "消息".
 */
package com.jalrovan.mumu.ui.discover;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrovan.mumu.module.baseui.BaseFragment;

class DiscoverTabsAdapter extends FragmentPagerAdapter {
    final DiscoverFragment fragment;
    /**
     * It is created on the first getItem(0) and kept, so each later call returns the same
     * instance.
     */
    DiscoverPhotoFragment photoFragment;

    public DiscoverTabsAdapter(DiscoverFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int i) {
        BaseFragment fragment;
        if (i == 0) {
            if (photoFragment == null)
                photoFragment = new DiscoverPhotoFragment();
            fragment = photoFragment;
        } else {
            // Page 1 gets a new instance on every call. FragmentPagerAdapter calls getItem only
            // when that page's fragment is not already in the manager.
            fragment = new DiscoverMessageFragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "用户" : "消息";
    }
}
