/*
 * Static helpers for the text surface: wiring an end listener to an animator, joining arrays,
 * converting dp to pixels and building filler strings.
 */
package com.jalrovan.mumu.third.textsurface.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.animation.core.BaseAnimator;
import com.jalrovan.mumu.third.textsurface.interfaces.IEndListener;
import com.jalrovan.mumu.third.textsurface.interfaces.ISurfaceAnimation;

import java.util.Arrays;

public class Utils {
  public static void addEndListener(final ISurfaceAnimation animation, BaseAnimator animator,
                                    final IEndListener listener) {
    // A null listener adds no state listener at all.
    if (listener != null) {
      animator.addStateListener(new AnimatorEndListener() {
        @Override
        public void onAnimationEnd(BaseAnimator animator) {
          listener.onAnimationEnd(animation);
        }
      });
    }
  }

  public static Object[] concat(Object[] first, Object[] second) {
    // copyOf pads to the combined length; for example, lengths 2 and 3 give 5, with second's items
    // copied in from index 2.
    Object[] result = Arrays.copyOf(first, first.length + second.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }

  public static float dpToPx(float dp) {
    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    // 160 dpi is the baseline density, so at 480 dpi 10 dp becomes 30 px.
    return dp * (metrics.densityDpi / 160f);
  }

  public static String genString(int length) {
    char chars[] = new char[length];
    Arrays.fill(chars, '\'');

    return String.valueOf(chars);
  }
}
