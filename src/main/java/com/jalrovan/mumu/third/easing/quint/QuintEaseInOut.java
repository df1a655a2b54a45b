/*
 * Quintic ease-in-out: a fifth-power rise to the midpoint, then a mirrored fifth-power slowdown.
 */
package com.jalrovan.mumu.third.easing.quint;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class QuintEaseInOut extends BaseEasingMethod {
    public QuintEaseInOut(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        if ((t/=d/2) < 1) return c/2*t*t*t*t*t + b;
        // t-=2 maps the second half onto -1..0, so the midpoint gives c/2 and the end gives c.
        return c/2*((t-=2)*t*t*t*t + 2) + b;
    }
}
