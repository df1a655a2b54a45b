/*
 * Button listener for the invite confirmation dialog that closes the current DialogHelper dialog
 * on click.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class InviteDismissListener implements View.OnClickListener
{
  final InviteDelayTask task;
  
  InviteDismissListener(InviteDelayTask invitedelaytask)
  {
    task = invitedelaytask;
  }
  
  @Override
  public void onClick(View v)
  {
    DialogHelper.dismiss();
  }
}
