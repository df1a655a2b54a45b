/*
 * Handles the reply to an invite request. The loading dialog is scheduled to close whatever the
 * result. On success, InviteDelayTask shows a confirmation dialog after a further delay; otherwise
 * the server message is toasted.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.DelayUtil;

class InviteCallback implements ResultListener
{
  final OtherInfoPanel panel;
  
  InviteCallback(OtherInfoPanel otherinfopanel)
  {
    panel = otherinfopanel;
  }
  
  @Override
  public void onResult(Response response)
  {
    // Scheduled before the result check so the loading dialog closes on both success and failure.
    LoadingDialog.dismissDelayed(300);
    
    if (response.isSuccess())
    {
      // Uses the same 300 delay, so the confirmation appears after the loading dialog's dismissal
      // is due.
      DelayUtil.runDelayed(new InviteDelayTask(this), 300);
    }
    else
    {
      ToastUtils.showText(response.getMessage());
    }
  }
}
