package com.jalrovan.mumu.ui.plaza.nearby.filter;

/**
 * Hears a tap on one filter tab.
 */
public interface TabClickListener {
    void onTabClick(FilterTabView tabView);
}
