package com.jalrovan.mumu.third.easing;

import com.jalrovan.mumu.third.easing.expo.ExpoEaseOut;
import com.jalrovan.mumu.third.easing.sine.SineEaseIn;

/**
 * The easing curves the app animates with.
 */
public enum Skill {
    ExpoEaseOut, SineEaseIn;

    public BaseEasingMethod getMethod(float duration) {
        return this == ExpoEaseOut ? new ExpoEaseOut(duration) : new SineEaseIn(duration);
    }
}
