/*
 * Quadratic ease-in: the output grows with the square of the elapsed fraction.
 */
package com.jalrovan.mumu.third.easing.quad;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class QuadEaseIn extends BaseEasingMethod {

    public QuadEaseIn(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        // t/=d normalises time to 0..1 before squaring, so t=d/2 yields c/4 + b.
        return c*(t/=d)*t + b;
    }
}
