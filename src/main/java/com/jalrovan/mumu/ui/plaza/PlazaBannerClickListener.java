/*
 * Maps a tap on a banner image to its BannerItem and hands the item's action command and data to
 * the notice module for dispatch.
 */
package com.jalrovan.mumu.ui.plaza;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.ItemClickListener;
import com.jalrovan.mumu.module.events.ActionInfo;
import com.jalrovan.mumu.module.events.BannerItem;

import java.util.ArrayList;

/**
 * Banner图广告位跳转
 * <p>
 * banner跳转
 */
class PlazaBannerClickListener implements ItemClickListener {
    final PlazaBannerPanel outer;
    private final ArrayList items;

    /**
     * 初始化banner点击事件
     *
     * @param items banner实体
     */
    PlazaBannerClickListener(PlazaBannerPanel panel, ArrayList items) {
        this.outer = panel;
        this.items = items;
    }

    @Override
    public void onItemClick(int position, View imageView) {
        // position indexes items directly. This works because PlazaBannerPanel builds the image
        // URL list in the same order as this list.
        ActionInfo action = ((BannerItem) items.get(position)).getAction();
        ModuleHub.getNoticeModule().dispatch(action.getCmd(), action.getData(), 0L, false);
    }
}
