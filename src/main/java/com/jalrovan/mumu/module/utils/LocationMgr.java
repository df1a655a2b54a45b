package com.jalrovan.mumu.module.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;

/**
 * Follows the device's position through the system location service and posts each fix as
 * MT_Util_Location.
 */
public class LocationMgr implements LocationListener {
    private static final LocationMgr INSTANCE = new LocationMgr();

    private LocationManager manager;
    private LocationInfo location = new LocationInfo();

    public static LocationMgr getInstance() {
        return INSTANCE;
    }

    public void init() {
        manager = (LocationManager) App.appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void start() {
        if (manager == null) {
            return;
        }
        for (String provider : manager.getProviders(true)) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && location.latitude == 0 && location.longitude == 0) {
                    onLocationChanged(last);
                }
                manager.requestLocationUpdates(provider, 60000L, 50f, this, Looper.getMainLooper());
            } catch (SecurityException e) {
                LogUtils.logThrowable(e);
            }
        }
    }

    public void stop() {
        if (manager != null) {
            manager.removeUpdates(this);
        }
    }

    public LocationInfo getLocation() {
        return location;
    }

    public LocationInfo getLastLocation() {
        return location;
    }

    /** Metres as text: "800m", "2.5km". */
    public static String formatDistance(int metres) {
        return metres < 1000 ? metres + "m" : String.format("%.1fkm", metres / 1000f);
    }

    /**
     * The distance from here to (lng, lat) as text, "" while either place is unknown.
     */
    public static String formatDistance(double lng, double lat) {
        LocationInfo here = INSTANCE.location;
        if ((here.latitude == 0 && here.longitude == 0) || Double.isNaN(lng) || Double.isNaN(lat)) {
            return "";
        }
        float[] result = new float[1];
        Location.distanceBetween(here.latitude, here.longitude, lat, lng, result);
        return result[0] < 1000 ? (int) result[0] + "m" : String.format("%.1fkm", result[0] / 1000);
    }

    @Override
    public void onLocationChanged(Location fix) {
        LocationInfo info = new LocationInfo();
        info.latitude = fix.getLatitude();
        info.longitude = fix.getLongitude();
        info.address = location.address;
        info.city = location.city;
        location = info;
        ValueHolder v = new ValueHolder();
        v.setValue(info);
        EventBus.getInstance().dispatch(EventType.MT_Util_Location, v);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
