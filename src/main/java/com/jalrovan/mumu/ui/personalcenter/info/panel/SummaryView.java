package com.jalrovan.mumu.ui.personalcenter.info.panel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.user.UserInfo;

/**
 * The head of a profile: avatar, nickname, and sex with age.
 */
public class SummaryView extends BaseView {

    public SummaryView(Context context, UserInfo info) {
        super(context);
        setLayout(R.layout.info_summary_view);
        if (info != null) setUserInfo(info);
    }

    public void setUserInfo(UserInfo info) {
        DataManager.imageLoader.displayAvatar((ImageView) findViewById(R.id.info_summary_avatar), info.getIcon(), 200);
        ((TextView) findViewById(R.id.info_summary_nickname)).setText(info.getNickName());
        ((TextView) findViewById(R.id.info_summary_age)).setText(info.getSexName() + " " + info.getAge() + "岁");
    }
}
