/*
 * Delayed task that opens a dialog saying an invitation was sent to the user's nickname and that
 * the user will be notified once it is filled in. Its single button closes the dialog.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.share.TaskCallback;

class InviteDelayTask implements TaskCallback
{
  final InviteCallback callback;
  
  InviteDelayTask(InviteCallback invitecallback)
  {
    callback = invitecallback;
  }
  
  @Override
  public void execute()
  {
    // The nickname comes from the panel reached through the callback.
    DialogHelper.create(callback.panel.context, 0.3D).setMessage("已向“" + callback.panel.user.getNickName() + "”发出邀请消息\n对方填写完成后将通知你").setButton("好的", new InviteDismissListener(this));
  }
}
