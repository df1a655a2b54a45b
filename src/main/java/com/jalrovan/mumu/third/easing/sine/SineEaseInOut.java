/*
 * Sine ease-in-out: half a cosine wave gives slow starts and stops with the fastest change at the
 * midpoint.
 */
package com.jalrovan.mumu.third.easing.sine;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class SineEaseInOut extends BaseEasingMethod {

    public SineEaseInOut(float pDuration) {
        super(pDuration);
    }


    @Override
    public Float calculate(float pElapsedTime, float pBeginValue, float pChangeInValue, float pDuration) {
        // At t = d/2, cos(π/2) is about 0, giving c/2 + b; at t = d, cos π = -1, giving c + b.
        return -pChangeInValue / 2 * ((float)Math.cos(Math.PI * pElapsedTime / pDuration) - 1) + pBeginValue;
    }
}
