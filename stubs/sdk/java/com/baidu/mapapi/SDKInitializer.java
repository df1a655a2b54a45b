// Stand-in for the Baidu map SDK (a renderer, not rebuilt): initialize keeps the context that BitmapDescriptorFactory.fromResource reads.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context;
    }
}
