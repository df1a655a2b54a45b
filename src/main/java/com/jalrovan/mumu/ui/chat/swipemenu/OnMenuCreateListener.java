/*
 * Callback that fills a menu item before its menu view is built.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

public interface OnMenuCreateListener {
    void onCreateMenu(SwipeMenuItem menuItem);
}
