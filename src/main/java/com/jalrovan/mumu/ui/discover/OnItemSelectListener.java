/*
 * A callback for a selection; it carries no item or index.
 */
package com.jalrovan.mumu.ui.discover;

public interface OnItemSelectListener {
    void onSelected();
}
