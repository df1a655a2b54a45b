/*
 * Exponential ease-in: the output stays near the begin value, then climbs by powers of two to
 * begin plus change.
 */
package com.jalrovan.mumu.third.easing.expo;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class ExpoEaseIn extends BaseEasingMethod {

    public ExpoEaseIn(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float pElapsedTime, float pBeginValue, float pChangeInValue, float pDuration) {
        // Zero time is special-cased because 2^(10*(0-1)) is about 1/1024, not zero; at t = d/2
        // the factor is 2^-5, so c=100, b=0 gives 3.125.
        return (pElapsedTime == 0) ? pBeginValue : pChangeInValue * (float)Math.pow(2, 10 * (pElapsedTime / pDuration - 1)) + pBeginValue;
    }
}
