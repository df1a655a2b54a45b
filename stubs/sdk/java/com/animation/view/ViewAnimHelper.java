// Replacement for the com.animation library (no served package holds it): places a view at the vertical offset its entrance animation starts from.
package com.animation.view;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ViewAnimHelper {
    public static void setStartOffset(View view, float offsetY) {
        ViewHelper.setTranslationY(view, offsetY);
    }
}
