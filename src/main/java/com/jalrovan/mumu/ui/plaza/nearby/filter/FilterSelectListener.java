package com.jalrovan.mumu.ui.plaza.nearby.filter;

/**
 * Hears a filter tab opened (selected) or closed, by its index.
 */
public interface FilterSelectListener {
    void onFilterSelected(FilterTabView view, int position, boolean selected);
}
