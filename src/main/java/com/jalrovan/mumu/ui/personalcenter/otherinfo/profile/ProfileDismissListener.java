/*
 * Listener for the about-me prompt that closes every open PromptDialog on click, matching the
 * dismissAll made before that prompt is shown.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.PromptDialog;

class ProfileDismissListener implements View.OnClickListener
{
  final OtherInfoPanel panel;
  
  ProfileDismissListener(OtherInfoPanel otherinfopanel)
  {
    panel = otherinfopanel;
  }
  
  @Override
  public void onClick(View view)
  {
    PromptDialog.dismissAll();
  }
}
