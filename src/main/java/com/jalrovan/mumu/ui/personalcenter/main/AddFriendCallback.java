/*
 * Reports the outcome of the add-luck request started from PursuitPanel as a toast: a fixed
 * success text, or the response's own message when it failed.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;

class AddFriendCallback implements ResultListener {
   final PursuitPanel owner;

   AddFriendCallback(PursuitPanel pursuitPanel) {
      owner=pursuitPanel;
   }

   @Override
   public void onResult(Response result) {
        if (result.isSuccess())
            ToastUtils.showText("添加成功");
        else
            ToastUtils.showText(result.getMessage());
    }
}
