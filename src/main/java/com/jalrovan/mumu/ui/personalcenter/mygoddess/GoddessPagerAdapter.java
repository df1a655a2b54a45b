/*
 * Pager adapter that serves a fixed list of fragments by index, so the pager's page count and page
 * order follow the list passed in.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class GoddessPagerAdapter extends FragmentPagerAdapter {

    final RecommendGoddessPanel panel;
    /**
     * Every element must be a Fragment, since getItem casts each one.
     */
    private ArrayList fragments;

    public GoddessPagerAdapter(RecommendGoddessPanel panel, FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.panel = panel;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}
