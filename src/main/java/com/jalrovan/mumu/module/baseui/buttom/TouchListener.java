package com.jalrovan.mumu.module.baseui.buttom;

import android.view.MotionEvent;

/**
 * Sees each MotionEvent from a layout's interception step; returning void, it cannot consume it.
 */
public interface TouchListener {
    public void onTouch(MotionEvent ev);
}
