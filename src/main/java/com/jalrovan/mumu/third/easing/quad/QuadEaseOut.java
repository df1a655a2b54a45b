/*
 * Quadratic ease-out: it starts fast and decelerates to begin plus change.
 */
package com.jalrovan.mumu.third.easing.quad;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class QuadEaseOut extends BaseEasingMethod {

    public QuadEaseOut(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        // For the normalised t=0.5, -0.5*(0.5-2) = 0.75, so the output is b + 0.75c.
        return -c *(t/=d)*(t-2) + b;
    }
}
