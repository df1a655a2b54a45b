/*
 * Quintic ease-out: it starts fast and flattens sharply near begin plus change.
 */
package com.jalrovan.mumu.third.easing.quint;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class QuintEaseOut extends BaseEasingMethod {

    public QuintEaseOut(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        // t becomes t/d-1 in -1..0; halfway gives (-1/32 + 1) = 0.96875 of c.
        return c*((t=t/d-1)*t*t*t*t + 1) + b;
    }
}
