// Replacement for the com.animation library (no served package holds it): an animator, handed on to nineoldandroids' ValueAnimator.
package com.animation.core;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class BaseAnimator extends ValueAnimator {
    public void addStateListener(final AnimationStateListener listener) {
        addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(BaseAnimator.this);
            }

            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(BaseAnimator.this);
            }

            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(BaseAnimator.this);
            }

            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat(BaseAnimator.this);
            }
        });
    }
}
