// Replacement for the com.animation library (no served package holds it): view properties, handed on to nineoldandroids' ViewHelper.
package com.animation.view;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ViewProperties {
    public static void setTranslationY(View view, float translationY) {
        ViewHelper.setTranslationY(view, translationY);
    }
}
