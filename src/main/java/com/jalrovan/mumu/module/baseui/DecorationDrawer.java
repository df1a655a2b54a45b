/*
 * Callbacks a decoration gets for each child view and canvas; implementations may need prepare to
 * run before draw.
 */
package com.jalrovan.mumu.module.baseui;

import android.graphics.Canvas;
import android.view.View;

public interface DecorationDrawer {
    void prepare(View child, Canvas c);

    void draw(View child, Canvas c);

    void finish(View child, Canvas c);
}
