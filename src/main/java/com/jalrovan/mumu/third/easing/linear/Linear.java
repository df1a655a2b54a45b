/*
 * Linear interpolation: the output moves at a constant rate from the begin value to begin plus
 * change.
 */
package com.jalrovan.mumu.third.easing.linear;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

public class Linear extends BaseEasingMethod {

    public Linear(float pDuration)
    {
        super(pDuration);
    }

    @Override
    public Float calculate(float pElapsedTime, float pBeginValue, float pChangeInValue, float pDuration) {
        // Example: b=10, c=20, d=4, t=1 gives 20*1/4 + 10 = 15.
        return pChangeInValue * pElapsedTime / pDuration + pBeginValue;
    }
}
