/*
 * Callback told which surface animation finished, passed as its argument.
 */
package com.jalrovan.mumu.third.textsurface.interfaces;

public interface IEndListener {
  public void onAnimationEnd(ISurfaceAnimation animation);
}
