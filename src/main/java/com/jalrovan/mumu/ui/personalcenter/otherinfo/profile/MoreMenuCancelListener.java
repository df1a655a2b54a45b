/*
 * Cancel button listener for the more menu; a click closes the dialog DialogHelper currently
 * shows.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class MoreMenuCancelListener implements View.OnClickListener
{
  final MoreMenuListener menu;
  
  MoreMenuCancelListener(MoreMenuListener menulistener)
  {
    menu = menulistener;
  }
  
  @Override
  public void onClick(View v)
  {
    DialogHelper.dismiss();
  }
}
