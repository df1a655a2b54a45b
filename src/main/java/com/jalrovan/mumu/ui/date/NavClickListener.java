package com.jalrovan.mumu.ui.date;

import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.ui.utils.DateUtils;

/**
 * 导航: the way to the chosen place, from where each of us is.
 */
class NavClickListener implements View.OnClickListener {
    private final NotifyMapActivity activity;

    NavClickListener(NotifyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedPlace == null || activity.meInfo == null) {
            ToastUtils.showText("请先选择约会地点");
            return;
        }
        activity.startActivity(new Intent(activity, DateNavigationActivity.class)
                .putExtra("my_workplace", activity.meInfo).putExtra("him_workplace", activity.targetInfo)
                .putExtra("dateplace", activity.selectedPlace).putExtra("date_time", DateUtils.formatDateTime(DateUtils.now())));
    }
}
