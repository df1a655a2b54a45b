package com.jalrovan.mumu.ui.chat.info;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.message.MsgUser;

/**
 * The sender's profile arrived: avatar, nickname and the header filled; or the reason it did not.
 */
class UserInfoCallback implements ResultListener {
    final MsgUserinfoAct owner;

    UserInfoCallback(MsgUserinfoAct owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        LoadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastUtils.showText(result.getMessage().length() > 0 ? result.getMessage() : "加载失败");
            return;
        }
        MsgUser user = (MsgUser) result.getData();
        owner.userInfo = user;
        owner.nicknameView.setText(user.getNickName());
        ModuleHub.base.displayImage(owner.avatarView, user.getIcon());
        owner.headerView.bind(user);
    }
}
