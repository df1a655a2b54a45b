/*
 * Quintic ease-in: the output grows with the fifth power of the elapsed fraction.
 */
package com.jalrovan.mumu.third.easing.quint;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class QuintEaseIn extends BaseEasingMethod
{

    public QuintEaseIn(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        // t is normalised to 0..1 first, so halfway gives c/32 + b.
        return c*(t/=d)*t*t*t*t + b;
    }
}
