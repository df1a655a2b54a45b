/*
 * Click handler that closes its owning notice popup by asking the shared PopupManager to remove
 * it.
 */
package com.jalrovan.mumu.module.msgview.popup;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {

  final PopupNoticeView owner;

  PopupCloseListener(PopupNoticeView owner) {
      this.owner = owner;
  }

  @Override
  public void onClick(View v) {
      PopupManager.getInstance().removePopup(this.owner);//左边按钮作为关闭窗口
  }
}
