/*
 * Animation contract: bind a TextSurface, start with an end listener, report duration, plus an
 * onStart hook.
 */
package com.jalrovan.mumu.third.textsurface.interfaces;

import com.jalrovan.mumu.third.textsurface.TextSurface;

public interface ISurfaceAnimation {
  public abstract void start(IEndListener listener);

  public abstract long getDuration();

  public abstract void setTextSurface(TextSurface text);

  public abstract void onStart();
}
