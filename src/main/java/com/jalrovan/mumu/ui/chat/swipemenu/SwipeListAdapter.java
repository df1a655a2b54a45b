/*
 * Connects the adapter's row callbacks to the owning SwipeListView: menu taps close the list's
 * open row and are then forwarded, check changes are stored and forwarded, and menu creation is
 * delegated to the list's creation listener.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;

class SwipeListAdapter extends SwipeAdapterWrapper {
    final SwipeListView listView;

    SwipeListAdapter(SwipeListView listView, Context context, ListAdapter adapter) {
        super(context, adapter);
        this.listView = listView;
    }

    /**
     * 右侧菜单项点击
     */
    @Override
    public void onMenuItemClick(int position, SwipeMenuItem menuItem, View contentView) {
        // Shuts the row whose right menu is shown before the owner handles the tap.
        if (listView.openItem != null) {
            listView.openItem.closeRightMenu();
        }
        if (listView.swipeListener != null) {
            listView.swipeListener.onMenuItemClick(position, menuItem, contentView);
        }
    }

    /**
     * 左侧选择框勾选状态变化
     */
    @Override
    public void onItemChecked(int viewPosition, boolean checked) {
        super.onItemChecked(viewPosition, checked);
        if (listView.swipeListener != null) {
            listView.swipeListener.onItemChecked(viewPosition, checked);
        }
    }

    @Override
    public void onCreateMenu(SwipeMenuItem menuItem) {
        if (listView.menuCreateListener != null) {
            listView.menuCreateListener.onCreateMenu(menuItem);
        }
    }
}
