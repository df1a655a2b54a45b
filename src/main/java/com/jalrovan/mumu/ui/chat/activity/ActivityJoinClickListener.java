/*
 * Click listener that passes an activity's command and data to the notice module;
 * ActivityListAdapter gives each bound row's date container a new one.
 */
package com.jalrovan.mumu.ui.chat.activity;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.events.EventItem;

/**
 * 活动的点击事件
 */
class ActivityJoinClickListener implements android.view.View.OnClickListener {
    /**
     * 构造函数
     *
     * @param activitylistadapter 活动的列表
     * @param event 活动
     */
    ActivityJoinClickListener(ActivityListAdapter activitylistadapter, EventItem event) {
        // 最外层的实例;
        adapter = activitylistadapter;

        // The item is fixed at construction, so a recycled row acts on the item it was last bound
        // to.
        activity = event;
    }

    @Override
    public void onClick(View view) {
        ModuleHub.getNoticeModule().handleCommand(activity.getCmd(), activity.getData(), 0L, false);
    }

    final ActivityListAdapter adapter;
    private final EventItem activity;
}
