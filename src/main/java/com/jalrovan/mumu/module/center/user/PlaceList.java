package com.jalrovan.mumu.module.center.user;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

/**
 * One page of the places near me.
 */
public class PlaceList extends JsonBean {
    private PageInfo places = new PageInfo();

    @Override
    public void parseJson(String js) {
        places = getPageInfo(getJsonObject(js).optJSONObject("places"), Place.class);
    }

    public PageInfo getPlaces() {
        return places;
    }
}
