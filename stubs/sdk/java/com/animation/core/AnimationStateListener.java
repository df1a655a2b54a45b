// Replacement for the com.animation library (no served package holds it): told when a BaseAnimator starts, ends, is cancelled or repeats.
package com.animation.core;

public interface AnimationStateListener {
    void onAnimationStart(BaseAnimator animation);

    void onAnimationEnd(BaseAnimator animation);

    void onAnimationCancel(BaseAnimator animation);

    void onAnimationRepeat(BaseAnimator animation);
}
