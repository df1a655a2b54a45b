// Stand-in for the Baidu map SDK: something drawn on a BaiduMap, with the extra data its caller attached.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    BaiduMap map;
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }
}
