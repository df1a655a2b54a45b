package com.jalrovan.mumu.module.place;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Date places, nearest first, with where the two sides are (for the places of a pair).
 */
public class PlaceListResult extends JsonBean {
    private final UserLocation self = new UserLocation();
    private final UserLocation peer = new UserLocation();
    private List places = new ArrayList();

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        self.parseJson(o.optString("self"));
        peer.parseJson(o.optString("peer"));
        places = getBaseDataList(o.optJSONArray("places"), PlaceInfo.class);
    }

    public UserLocation getSelf() {
        return self;
    }

    public UserLocation getSelfLocation() {
        return self;
    }

    public UserLocation getTarget() {
        return peer;
    }

    public UserLocation getPeerLocation() {
        return peer;
    }

    public List getPlaces() {
        return places;
    }
}
