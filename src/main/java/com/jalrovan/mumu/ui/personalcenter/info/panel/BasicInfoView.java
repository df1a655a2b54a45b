package com.jalrovan.mumu.ui.personalcenter.info.panel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.user.UserInfo;

/**
 * A user's basics: height, where they live, and their job, "未填写" for what is not given.
 */
public class BasicInfoView extends BaseView {

    public BasicInfoView(Context context, UserInfo info) {
        super(context);
        setLayout(R.layout.info_basic_view);
        if (info != null) setUserInfo(info);
    }

    public void setUserInfo(UserInfo info) {
        show(R.id.info_basic_height, info.getHeight() > 0 ? info.getHeight() + "cm" : "");
        show(R.id.info_basic_area, (info.getProvince() == null ? "" : info.getProvince()) + (info.getCity() == null ? "" : info.getCity()));
        show(R.id.info_basic_job, info.getJob());
    }

    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(TextUtils.isEmpty(text) ? "未填写" : text);
    }
}
