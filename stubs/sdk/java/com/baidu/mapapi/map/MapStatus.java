// Stand-in for the Baidu map SDK: the map's centre and the screen point it is drawn at.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final Point targetScreen;

    MapStatus(LatLng target, Point targetScreen) {
        this.target = target;
        this.targetScreen = targetScreen;
    }
}
