/*
 * One listener per list row, attached to both the row view and its avatar. onClick tells them
 * apart by identity: a row tap opens game selection and an avatar tap opens the user's profile.
 */
package com.jalrovan.mumu.ui.plaza;

import android.view.View;

import com.jalrovan.mumu.module.game.api.bean.PlazaUser;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import org.json.JSONObject;

/**
 * 游戏广场单个item监听
 */
class PlazaItemClickListener implements View.OnClickListener {
    final PlazaListAdapter outer;
    private final View rowView;
    private final PlazaUser item;
    private final PlazaViewHolder holder;

    /**
     * 初始化点击事件
     *
     * @param rowView 当前行布局
     * @param item    当前行用户实体
     * @param holder  缓存holder
     */
    PlazaItemClickListener(PlazaListAdapter adapter, View rowView,
                           PlazaUser item, PlazaViewHolder holder) {
        this.outer = adapter;
        this.rowView = rowView;
        this.item = item;
        this.holder = holder;
    }

    /**
     * 个性化点击事件，区分是否点击头像，跳到个人中心
     */
    @Override
    public void onClick(View v) {
        if (v == rowView) {
            JSONObject json = item.extra;
            // optInt yields 0 when "gid" or "area_id" is missing or not a number, so such a row
            // still navigates, with zeros.
            int gid = json.optInt("gid");
            int areaId = json.optInt("area_id");
            ActivityNavigator.selectGame(outer.getContext(), gid, areaId, item.uid);
        } else if (v == holder.avatarView) {
            ActivityNavigator.openUserInfo(outer.getContext(), item.uid);
        }
    }
}
