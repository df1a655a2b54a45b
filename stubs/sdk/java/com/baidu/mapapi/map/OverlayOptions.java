// Stand-in for the Baidu map SDK: the description an overlay is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay build();
}
