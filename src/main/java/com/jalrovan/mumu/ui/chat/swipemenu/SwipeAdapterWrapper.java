/*
 * Adapts any ListAdapter so each row becomes a SwipeItemLayout holding the wrapped row view
 * between a left check panel and a right menu. Counts, items, ids, view types and observers pass
 * straight through to the wrapped adapter, so its data-change notifications reach the list
 * directly. The wrapper keeps one check flag per row, sized in getCount. getView rebinds position,
 * check state and listeners on every call because recycled rows carry another row's values.
 * onCreateMenu and onMenuItemClick are hooks for a subclass.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class SwipeAdapterWrapper extends BaseAdapter implements WrapperListAdapter, OnItemCheckedListener, OnMenuItemClickListener {
    private ListAdapter wrappedAdapter;
    private Context context;

    /**
     * One flag per wrapped row, indexed by list position; allocated and resized only in getCount.
     */
    private boolean[] checkedStates;


    public SwipeAdapterWrapper(Context context, ListAdapter adapter) {
        this.context = context;
        this.wrappedAdapter = adapter;
    }

    /**
     * Resets each flag in place without changing the length; it relies on getCount having
     * allocated the array.
     */
    public void clearChecked() {
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = false;
        }
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenuItem menuItem, View contentView) {

    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        // The position comes from the SwipeChooseView bound in getView, so it lies within the last
        // counted range.
        checkedStates[position] = checked;
    }

    public void onCreateMenu(SwipeMenuItem menuItem) {
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        // A changed row count discards all flags, e.g. going from 5 rows to 6 gives a fresh
        // all-false array of 6.
        if (checkedStates == null || checkedStates.length != wrappedAdapter.getCount()) {
            checkedStates = new boolean[wrappedAdapter.getCount()];
        }

        return wrappedAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuView menuView;
        SwipeChooseView chooseView;
        SwipeItemLayout itemLayout;
        // The parent must be a SwipeListView; its flag decides whether left panels are shown on
        // this row.
        boolean menuOpen = ((SwipeListView) parent).isMenuOpen();
        if (convertView == null) {
            View contentView = wrappedAdapter.getView(position, convertView, parent);
            SwipeMenuItem menuItem = new SwipeMenuItem();
            menuItem.setContext(context);
            menuItem.setViewType(wrappedAdapter.getItemViewType(position));
            // Subclasses fill the item here; SwipeMenuView reads its title and text style only in
            // its constructor, so this call must come first.
            onCreateMenu(menuItem);
            menuView = new SwipeMenuView(menuItem);
            chooseView = new SwipeChooseView(context);
            itemLayout = new SwipeItemLayout(contentView, menuView, chooseView, menuOpen);
            // Rows of view type 0 ignore left-panel open and close calls; right-menu swiping is
            // not affected.
            itemLayout.setSwipeEnabled(wrappedAdapter.getItemViewType(position) != 0);
        } else {
            itemLayout = (SwipeItemLayout) convertView;
            // The return value is ignored, so the wrapped adapter must bind into the content view
            // it is given.
            wrappedAdapter.getView(position, itemLayout.getContentView(), parent);
            itemLayout.setSwipeEnabled(wrappedAdapter.getItemViewType(position) != 0);
            // A recycled row may still show the previous state, so it is snapped to the list's
            // current mode.
            if (menuOpen) {
                itemLayout.openLeftMenu();
            } else {
                itemLayout.closeLeftMenu();
            }
        }

        // Rebound on each call, because a recycled row would otherwise report clicks and checks
        // for its old position.
        chooseView = (SwipeChooseView) itemLayout.getLeftMenu();
        chooseView.setChecked(checkedStates[position]);
        chooseView.setPosition(position);
        chooseView.setOnItemCheckedListener(this);

        menuView = (SwipeMenuView) itemLayout.getRightMenu();
        menuView.setPosition(position);
        menuView.setOnMenuItemClickListener(this);
        menuView.setContentView(itemLayout.getContentView());
        return itemLayout;
    }

    @Override
    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return this.wrappedAdapter;
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrappedAdapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }
}
