/*
 * A ScrollView whose flings travel a third as fast, since every fling velocity is divided by 3
 * before the normal fling runs.
 */
package com.jalrovan.mumu.ui.personalcenter.info.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FlingScrollView extends ScrollView {

    public FlingScrollView(final Context context) {
        super(context);
	}

    public FlingScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
	}

    public FlingScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
	}

	@Override
    public void fling(int velocityY) {
        // Integer division: 3000 px/s becomes 1000, and 2 becomes 0.
        super.fling(velocityY / 3);
	}
}
