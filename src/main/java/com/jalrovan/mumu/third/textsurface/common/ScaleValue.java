/*
 * Holds an x and y scale factor, starting at 1, and a pivot point starting at the origin; reset
 * restores both.
 */
package com.jalrovan.mumu.third.textsurface.common;

import android.graphics.PointF;

public class ScaleValue {
  private PointF scale = new PointF(1, 1);
  private PointF pivot = new PointF();

  public PointF getPivot() {
    return pivot;
  }

  public float getScaleX() {
    return scale.x;
  }

  public float getScaleY() {
    return scale.y;
  }

  public void reset() {
    scale.set(1, 1);
    pivot.set(0, 0);
  }

  /**
   * Applies one factor to both axes uniformly.
   */
  public void setValue(float val) {
    scale.set(val, val);
  }

  public void setValueX(float v) {
    scale.set(v, scale.y);
  }

  public void setValueY(float v) {
    scale.set(scale.x, v);
  }
}
