/*
 * Callback receiving a row position and its new check-box state.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

public interface OnItemCheckedListener {
    void onItemChecked(int viewPos, boolean checked);
}
