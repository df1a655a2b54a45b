package com.jalrovan.mumu.module.baseui.buttom;

/**
 * Lets a layout accept a TouchListener that observes the events reaching its interception step.
 */
public interface TouchInterceptable {
    public void setTouchListener(TouchListener listener);
}
