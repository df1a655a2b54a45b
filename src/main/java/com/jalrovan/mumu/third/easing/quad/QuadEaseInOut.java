/*
 * Quadratic ease-in-out: a squared rise to the midpoint, then a mirrored squared slowdown.
 */
package com.jalrovan.mumu.third.easing.quad;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class QuadEaseInOut extends BaseEasingMethod {

    public QuadEaseInOut(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        if ((t/=d/2) < 1) return c/2*t*t + b;
        // After --t, t is 0..1; for the normalised value 1.5, t=0.5 gives -c/2*(-1.75) = 0.875c.
        return -c/2 * (--t*(t-2) - 1) + b;
    }
}
