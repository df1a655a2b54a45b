/*
 * Exponential ease-out: it starts fast from the begin value and slows by halving steps toward
 * begin plus change.
 */
package com.jalrovan.mumu.third.easing.expo;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class ExpoEaseOut extends BaseEasingMethod {

    public ExpoEaseOut(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float pElapsedTime, float pBeginValue, float pChangeInValue, float pDuration) {
        // t = d is special-cased because 1 - 2^-10 falls short of 1; at t = d/2 the factor is 1 -
        // 1/32 = 0.96875.
        return (pElapsedTime == pDuration) ? pBeginValue + pChangeInValue : pChangeInValue * (-(float)Math.pow(2, -10 * pElapsedTime / pDuration) + 1) + pBeginValue;
    }
}
