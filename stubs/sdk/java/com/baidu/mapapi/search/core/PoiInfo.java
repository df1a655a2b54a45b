// Stand-in for the Baidu map SDK: a named place (the POI list of PoiSearch holds these).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
