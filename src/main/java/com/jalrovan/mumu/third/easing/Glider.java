package com.jalrovan.mumu.third.easing;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Puts an easing curve on an animator, with optional listeners that see each eased value.
 */
public class Glider {

    public static ValueAnimator glide(Skill skill, float duration, ValueAnimator animator,
                                      BaseEasingMethod.EasingListener... listeners) {
        BaseEasingMethod method = skill.getMethod(duration);
        for (BaseEasingMethod.EasingListener listener : listeners) {
            method.addEasingListener(listener);
        }
        animator.setEvaluator(method);
        return animator;
    }
}
