// Stand-in for the Baidu map SDK (a renderer, not rebuilt): a plain ViewGroup holding a map surface (child 0) and a logo (child 1), with one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        addView(surface);
        TextView logo = new TextView(context);
        logo.setText("Map");
        addView(logo);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
