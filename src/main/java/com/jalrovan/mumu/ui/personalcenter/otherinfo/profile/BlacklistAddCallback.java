/*
 * Handles the server's reply to a blacklist request. On success it marks the viewed user as
 * blacklisted and shows a confirmation toast, then closes the dialog. On failure it toasts the
 * server's message.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.DialogHelper;

class BlacklistAddCallback implements ResultListener
{
  final BlacklistAddClickListener source;
  
  BlacklistAddCallback(BlacklistAddClickListener source)
  {
    this.source = source;
  }
  
  @Override
  public void onResult(Response res)
  {
    if (res.isSuccess())
    {
      // Only the local UserDetail reached through menu and panel is set to 1; the request itself
      // has already been handled by the center module.
      source.menu.panel.user.setIsblack(1);
      ToastUtils.showText("加入黑名单成功");
      DialogHelper.dismiss();
    }
    else
    {
      // On failure the dialog is left open.
      ToastUtils.showText(res.getMessage());
    }
  }
}
