// Stand-in for the Baidu map SDK (a renderer, not rebuilt): keeps overlays in a list, stores the status target, hands the listeners their events.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** Every overlay on the map, in the order added. */
    public final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(39.915, 116.404);
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener touchListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, new Point(view.getWidth() / 2, view.getHeight() / 2));
    }

    public void animateMapStatus(MapStatusUpdate update) {
        target = update.target;
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        target = update.target;
    }

    /** The map counts as loaded once the main thread is free again. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    /** Draws the map view as it stands into a bitmap. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
