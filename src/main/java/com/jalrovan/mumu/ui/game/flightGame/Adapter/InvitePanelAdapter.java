/*
 * Fragment pager adapter backed by a raw list of fragments: the page count is the list's size, and
 * each page is the fragment at that index, cast on read.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class InvitePanelAdapter extends FragmentPagerAdapter {
    private ArrayList fragments = new ArrayList();


    protected InvitePanelAdapter() {
        super(null);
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
