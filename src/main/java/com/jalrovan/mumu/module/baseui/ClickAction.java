package com.jalrovan.mumu.module.baseui;

/**
 * The action behind a status view's button; retry actions name it onRefresh.
 */
public interface ClickAction {
    default void onAction() {
        onRefresh();
    }

    default void onRefresh() {
    }
}
