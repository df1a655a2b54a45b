/*
 * Finishes an unfollow started by ConfirmUnfollowListener: on success it shows a toast, closes the
 * confirm dialog, removes the row at the stored position from the adapter's list and redraws; on
 * failure it shows a toast only and leaves the dialog open.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.DialogHelper;

class UnfollowResultCallback implements ResultListener {

    final ConfirmUnfollowListener confirmListener;
    private final int position;

    UnfollowResultCallback(ConfirmUnfollowListener confirmListener, int position) {
        this.confirmListener = confirmListener;
        this.position = position;
    }


    @Override
    public void onResult(Response response) {
        if (response.isSuccess() == true) {
            ToastUtils.showText("解除成功");
            DialogHelper.dismissCurrent();
            confirmListener.menuListener.activityListener.activity.adapter.getList().remove(position);
            confirmListener.menuListener.activityListener.activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showText("解除失败");
        }
    }
}
