/*
 * Exponential ease-in-out: a doubling curve up to the midpoint, then a mirrored halving curve.
 */
package com.jalrovan.mumu.third.easing.expo;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class ExpoEaseInOut extends BaseEasingMethod {

    public ExpoEaseInOut(float pDuration) {
        super(pDuration);
    }

    @Override
    public Float calculate(float pElapsedTime, float pBeginValue, float pChangeInValue, float pDuration) {
        // The endpoints are returned exactly because both formulas only approach b and b+c, off by
        // about c/2048.
        if (pElapsedTime == 0)
            return pBeginValue;

        else if (pElapsedTime == pDuration)
            return pBeginValue + pChangeInValue;

        // Rescales t to halves of the duration, so the first half is 0..1 and the second half is
        // 1..2.
        if ((pElapsedTime /= pDuration/2) < 1)
            return pChangeInValue/2 * (float)Math.pow(2, 10 * (pElapsedTime - 1)) + pBeginValue;

        // At the midpoint, t becomes 0 after the decrement, giving b + c/2.
        return pChangeInValue/2 * ((float)-Math.pow(2, -10 * --pElapsedTime) + 2) + pBeginValue;
    }
}
