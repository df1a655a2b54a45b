/*
 * Receives a BaseView and its content size after a layout pass.
 */
package com.jalrovan.mumu.module.baseui;

public interface OnLayoutSizeListener {
    public void onLayoutReady(BaseView baseView, int width, int height);
}
