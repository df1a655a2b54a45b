/*
 * Same action as ActivityJoinClickListener, attached by ActivityListAdapter to a row's cover
 * image: a click passes the stored item's command and data to the notice module.
 */
package com.jalrovan.mumu.ui.chat.activity;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.events.EventItem;

/**
 * 活动的点击事件
 */
class ActivityJoinImageClickListener implements android.view.View.OnClickListener {
    /**
     * 构造函数
     *
     * @param activitylistadapter 活动的列表
     * @param event 活动
     */
    ActivityJoinImageClickListener(ActivityListAdapter activitylistadapter, EventItem event) {
        // 最外层的实例;
        adapter = activitylistadapter;

        // Set once per bind, so the listener follows the item the row currently shows.
        activity = event;
    }

    @Override
    public void onClick(View view) {
        ModuleHub.getNoticeModule().handleCommand(activity.getCmd(), activity.getData(), 0L, false);
    }

    final ActivityListAdapter adapter;
    private final EventItem activity;
}
