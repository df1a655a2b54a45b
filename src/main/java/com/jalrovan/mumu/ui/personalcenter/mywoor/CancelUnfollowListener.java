/*
 * Cancel button of the unfollow confirmation dialog built by WoorMenuActionListener; a click only
 * dismisses the current dialog and sends no request.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class CancelUnfollowListener implements View.OnClickListener {

    final WoorMenuActionListener woorListener; //外部类的引用


    CancelUnfollowListener(WoorMenuActionListener woorListener) {
        this.woorListener = woorListener;
    }

    //点击取消按钮的监听事件。
    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrent();
    }
}
