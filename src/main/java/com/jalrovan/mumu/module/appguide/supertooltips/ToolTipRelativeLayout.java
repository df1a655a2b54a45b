/*
 * A RelativeLayout with no added behaviour; its three constructors only pass their arguments to
 * the matching RelativeLayout constructors, so children are laid out exactly as in RelativeLayout.
 */
package com.jalrovan.mumu.module.appguide.supertooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ToolTipRelativeLayout extends RelativeLayout {

    public ToolTipRelativeLayout(Context context) {
        super(context);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
