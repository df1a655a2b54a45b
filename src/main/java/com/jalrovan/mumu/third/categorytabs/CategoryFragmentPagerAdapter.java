/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of their titles, matched by
 * position.
 */
package com.jalrovan.mumu.third.categorytabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CategoryFragmentPagerAdapter extends FragmentPagerAdapter {
    private List fragments;
    private List titles;

    @Override
    public int getCount() {
        // A null fragment list means zero pages; the titles list must be at least as long, since
        // getPageTitle reads the same positions.
        return null == fragments ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    protected CategoryFragmentPagerAdapter(FragmentManager fm, List fragments, List titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
}
