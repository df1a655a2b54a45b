package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fixed pager over the given fragment list; there is no way to swap pages after construction.
 */
public class SelectPlaneAdapter extends FragmentPagerAdapter {

    private ArrayList fragments;
    public SelectPlaneAdapter(FragmentManager fm, ArrayList list) {
        super(fm);
        fragments = list;
    }

    @Override
    public int getCount() {
        // Page count follows the list size; a null list throws here.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}
