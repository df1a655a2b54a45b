/*
 * Hands all its drawing to a replaceable DecorationDrawer, which by default is a green
 * DashedLineDecoration. onDraw calls prepare, draw and finish on it in that order, after
 * super.onDraw.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class CustomDrawView extends View{

    private DecorationDrawer drawer=new DashedLineDecoration(Color.GREEN);

    public CustomDrawView(Context context) {
        super(context);
    }

    public CustomDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDecoration(DecorationDrawer drawer) {
        setDrawer(drawer);
    }

    public void setDrawer(DecorationDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each step checks for null separately, so passing null to setDrawer turns custom drawing
        // off. Setting a drawer does not call invalidate, so the change appears at the next
        // redraw.
        if(drawer!=null){
            drawer.prepare(this,canvas);
        }

        if(drawer!=null){
            drawer.draw(this,canvas);
        }

        if(drawer!=null){
            drawer.finish(this,canvas);
        }
    }
}
