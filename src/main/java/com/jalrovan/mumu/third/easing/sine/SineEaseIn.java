/*
 * Sine ease-in: it follows a quarter cosine, so it starts slowly and reaches full speed at the
 * end.
 */
package com.jalrovan.mumu.third.easing.sine;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class SineEaseIn extends BaseEasingMethod {

    public SineEaseIn(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float pElapsedTime, float pBeginValue, float pChangeInValue, float pDuration) {
        // This equals c*(1 - cos) + b; at t = d/2, cos(π/4) ≈ 0.7071, so about 0.2929c.
        return -pChangeInValue * (float)Math.cos(pElapsedTime / pDuration * (Math.PI / 2)) + pChangeInValue + pBeginValue;
    }
}
