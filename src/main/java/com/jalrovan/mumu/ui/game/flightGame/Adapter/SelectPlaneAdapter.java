/*
 * Pager adapter that shows a list of fragments as plain views: each page's view comes straight
 * from the fragment's onCreateView and is added to the pager, so the fragment manager never holds
 * these pages. The view itself is the page key, and isViewFromObject checks it by identity.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SelectPlaneAdapter extends FragmentPagerAdapter {

    /**
     * The list is held as given, not copied, so changes to the caller's list change getCount.
     */
    private ArrayList fragments;
    public SelectPlaneAdapter(FragmentManager fm, ArrayList list) {
        super(fm);
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    // support-v4 r7 has no child fragment manager, and the dialog's pager is not in the activity's
    // view tree: each page's view is built from its fragment here, inside the pager.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = getItem(position).onCreateView(LayoutInflater.from(container.getContext()), container, null);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * These three methods are emptied so the parent's fragment-based paging steps do not run
     * against page objects that are views.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }
}
