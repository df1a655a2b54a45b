package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class SelectPartnerAdapter extends FragmentPagerAdapter {

    private ArrayList fragments;

    FragmentManager fragmentManager;

    /**
     * Keeps the caller's list itself; later changes to it change the pages shown.
     */
    public SelectPartnerAdapter(FragmentManager fm, ArrayList list) {
        super(fm);
        fragmentManager = fm;
        fragments = list;
    }

    /**
     * Swaps in a new page list, first removing the old fragments from the manager.
     */
    public void  setFragments(ArrayList list)
    {

        // Pages built in instantiateItem are never added to the manager, so there is nothing to
        // remove from it then (and the dialog may be inside the manager's own transaction).
        if(fragments != null && !fragments.isEmpty() && ((Fragment) fragments.get(0)).isAdded())
        {
            // Removing the old fragments lets the pager build the new ones instead of reusing
            // cached fragments for the same slots.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Object ob : fragments) {
                ft.remove((Fragment)ob);
            }
            ft.commit();
            // Runs the removal now so it is finished before the pager rebuilds below.
            fragmentManager.executePendingTransactions();
        }

        fragments = list;
        // Paired with POSITION_NONE below, this makes every page get recreated from the new list.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    // forces the pager to recreate every page after the list changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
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
