package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.baseui.buttom.PublishSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布 on my own dynamics: a post or a puzzle, as on the dynamic tab.
 */
class PublishClickListener implements View.OnClickListener, PublishSelectListener {
    private final PersonalDynamicActivity activity;

    PublishClickListener(PersonalDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<PublishOption> options = new ArrayList<PublishOption>();
        options.add(new PublishOption(1, "个人动态"));
        options.add(new PublishOption(2, "拼图游戏"));
        PublishPopup popup = new PublishPopup(activity);
        popup.setOnSelectListener(this);
        popup.setOptions(options, true);
        popup.show();
    }

    @Override
    public void onItemSelect(View v, int position, PublishOption detail) {
        activity.startActivity(new android.content.Intent(activity, PublishDynamicActivity.class)
                .putExtra("type", position == 1 ? 0 : 1));
    }
}
