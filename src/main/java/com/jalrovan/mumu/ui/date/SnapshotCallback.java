package com.jalrovan.mumu.ui.date;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.baidu.mapapi.map.BaiduMap;
import com.jalrovan.mumu.bean.util.BitmapUtils;

/**
 * 发送: the map as it stands is saved, and the chosen place (or the map's centre) goes back to
 * the screen that asked, with the picture's file.
 */
class SnapshotCallback implements BaiduMap.SnapshotReadyCallback {
    private final ShareLocationActivity activity;

    SnapshotCallback(ShareLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSnapshotReady(Bitmap snapshot) {
        Intent result = new Intent().putExtra("snapshot", BitmapUtils.saveBitmap(snapshot));
        if (activity.selectedPoi != null) {
            result.putExtra("name", activity.selectedPoi.name).putExtra("address", activity.selectedPoi.address)
                    .putExtra("lat", activity.selectedPoi.location.latitude).putExtra("lng", activity.selectedPoi.location.longitude);
        } else if (activity.centerPoint != null) {
            result.putExtra("lat", activity.centerPoint.latitude).putExtra("lng", activity.centerPoint.longitude);
        }
        activity.setResult(Activity.RESULT_OK, result);
        activity.closePage();
    }
}
