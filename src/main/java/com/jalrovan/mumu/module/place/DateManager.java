package com.jalrovan.mumu.module.place;

import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.utils.LocationInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Date places: those near a point, and those for me and another person with where each of us is.
 */
public class DateManager extends BaseModule {

    @Override
    public void initialize() {
    }

    /** The places nearest to me and the other person (uid), with both our places. */
    public void requestDatePlaces(ResultListener callback, long uid) {
        LocationInfo here = LocationMgr.getInstance().getLocation();
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
        params.put("lat", here.latitude);
        params.put("lng", here.longitude);
        fetchPostWithoutCache(ServerApi.datePlaces, params, null, callback);
    }

    /** The places of a date invitation from or to uid: those of the pair. */
    public void requestNotifyPlaces(ResultListener callback, long uid) {
        requestDatePlaces(callback, uid);
    }

    /** The places nearest the point. */
    public void requestNearPlaces(ResultListener callback, long uid, double lat, double lng) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
        params.put("lat", lat);
        params.put("lng", lng);
        fetchPostWithoutCache(ServerApi.nearPlaces, params, null, callback);
    }
}
