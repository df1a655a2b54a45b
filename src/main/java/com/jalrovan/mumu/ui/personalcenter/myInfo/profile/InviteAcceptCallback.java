/*
 * Shows the follow-up notice after a successful invitation: a DialogHelper dialog naming the
 * invitee's nickname, whose single button is handled by OkClickListener.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.share.TaskCallback;

class InviteAcceptCallback implements TaskCallback {
    final InviteCallback outer;

    InviteAcceptCallback(InviteCallback outer) {
        this.outer = outer;
    }

    @Override
    public void execute() {
        DialogHelper.create(this.outer.outer.context, 0.3d).setMessage("已向“" + this.outer.outer.info.getNickName() + "”发出邀请消息\n对方进行认证后将通知你").setButton("好的", new OkClickListener(this));
    }
}
