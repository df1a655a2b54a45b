/*
 * Click handler that asks the center module to blacklist the user shown by the owning menu's
 * panel, with a BlacklistAddCallback that holds this listener.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;

class BlacklistAddClickListener implements View.OnClickListener
{
  final MoreMenuListener menu;
  
  BlacklistAddClickListener(MoreMenuListener menulistener)
  {
    menu = menulistener;
  }
  
  @Override
  public void onClick(View v)
  {
    // The uid is read at click time, so it is the panel's current user.
    ModuleHub.getCenterModule().addToBlacklist(new BlacklistAddCallback(this), menu.panel.user.getuId());
  }
}
