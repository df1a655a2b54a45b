/*
 * Sine ease-out: it follows a quarter sine, fastest at the start and slowing to begin plus change.
 */
package com.jalrovan.mumu.third.easing.sine;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class SineEaseOut extends BaseEasingMethod {

    public SineEaseOut(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float pElapsedTime, float pBeginValue, float pChangeInValue, float pDuration) {
        // At t = d/2, sin(π/4) ≈ 0.7071, so the output is about b + 0.7071c.
        return pChangeInValue * (float)Math.sin(pElapsedTime / pDuration * (Math.PI / 2)) + pBeginValue;
    }
}
