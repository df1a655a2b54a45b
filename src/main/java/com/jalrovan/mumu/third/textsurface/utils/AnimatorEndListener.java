/*
 * Adapter for AnimationStateListener whose four callbacks all do nothing, so subclasses override
 * only what they need, as Utils.addEndListener does with onAnimationEnd.
 */
package com.jalrovan.mumu.third.textsurface.utils;

import com.animation.core.AnimationStateListener;
import com.animation.core.BaseAnimator;

public abstract class AnimatorEndListener implements AnimationStateListener {

  @Override
  public void onAnimationEnd(BaseAnimator animation) {

  }

  @Override
  public void onAnimationCancel(BaseAnimator animation) {
  }

  @Override
  public void onAnimationRepeat(BaseAnimator animation) {
  }

  @Override
  public void onAnimationStart(BaseAnimator animation) {
  }
}
