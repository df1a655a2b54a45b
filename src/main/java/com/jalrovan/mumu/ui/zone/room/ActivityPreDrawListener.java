/*
 * Runs once, just before userFlowLayout is next drawn: it unregisters the activity's
 * preDrawListener and then fills the layout from the zone data's member list.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.view.ViewTreeObserver;

/**
 * 首次绘制前移除自身并刷新一次用户列表
 */
class ActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ZoneChatRoomActivity activity;

    ActivityPreDrawListener(ZoneChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.userFlowLayout.getViewTreeObserver().removeOnPreDrawListener(activity.preDrawListener);
        activity.refreshUserList(activity.zoneData.getMembers());

        // Returning false cancels the drawing pass in progress, so the layout is drawn on a later
        // pass after the refresh.
        return false;
    }
}
