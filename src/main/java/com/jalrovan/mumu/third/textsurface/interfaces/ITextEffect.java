/*
 * Text animation that can also be applied when drawing text at x, y on a Canvas.
 */
package com.jalrovan.mumu.third.textsurface.interfaces;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ITextEffect extends ITextSurfaceAnimation {
  public void apply(Canvas canvas, String text, float x, float y, Paint textPaint);
}
