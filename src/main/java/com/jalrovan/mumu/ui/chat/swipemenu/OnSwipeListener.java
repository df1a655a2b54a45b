/*
 * Callbacks a list owner gets for menu taps, check changes, and closing all menus.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import android.view.View;

public interface OnSwipeListener {
    void onMenuItemClick(int position, SwipeMenuItem menuItem, View view);
    void onItemChecked(int position, boolean checked);
    void onMenusClosed();
}
