package com.jalrovan.mumu.ui.dynamic.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishSelectListener;
import com.jalrovan.mumu.ui.dynamic.PublishDynamicActivity;

/**
 * 个人动态 (1) opens the post screen, 拼图游戏 (2) the puzzle one.
 */
class PublishSelectAdapterListener implements PublishSelectListener {
    private final DynamicFragment owner;

    PublishSelectAdapterListener(DynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelect(View v, int position, PublishOption detail) {
        owner.startActivity(new Intent(owner.getActivity(), PublishDynamicActivity.class).putExtra("type", position == 1 ? 0 : 1));
    }
}
