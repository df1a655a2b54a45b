/*
 * Pager adapter for ShowNewWoorDialog that serves prebuilt NewWoorFragment pages from the given
 * list, one page per pursuer; the page count and each page come straight from that list.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ShowNewWoorDialog$MyAdapter extends FragmentPagerAdapter {
    private ArrayList fragments;
    final ShowNewWoorDialog dialog;

    public ShowNewWoorDialog$MyAdapter(ShowNewWoorDialog owner, FragmentManager fm, ArrayList listFragements) {
        super(fm);
        dialog = owner;
        fragments = listFragements;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount, otherwise the list throws
        // IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }
}
