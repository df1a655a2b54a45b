package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.map.InfoWindow;

/**
 * A tap on the chosen place's bubble: the way there, as 导航 does.
 */
class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
    private final NotifyMapActivity activity;

    InfoWindowClickListener(NotifyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick() {
        new NavClickListener(activity).onClick(null);
    }
}
