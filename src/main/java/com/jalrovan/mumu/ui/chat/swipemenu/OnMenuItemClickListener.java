/*
 * Callback for a right-menu tap, with row position, item and view.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import android.view.View;

public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenuItem menuItem, View view);
}
