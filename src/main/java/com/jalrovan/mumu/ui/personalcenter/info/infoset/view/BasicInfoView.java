package com.jalrovan.mumu.ui.personalcenter.info.infoset.view;

import android.content.Context;

import com.jalrovan.mumu.module.center.user.UserInfo;

/**
 * The dating settings' copy of the profile basics.
 */
public class BasicInfoView extends com.jalrovan.mumu.ui.personalcenter.info.panel.BasicInfoView {

    public BasicInfoView(Context context, UserInfo info) {
        super(context, info);
    }

    public void refresh(UserInfo info) {
        setUserInfo(info);
    }
}
