/*
 * Finishes the set-as-avatar choice from PhotoListMenuListener once updateProfile replies, closing
 * the loading dialog in both branches.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.album.Album;

/**
 * On success the user's icon becomes the picture found at position in the adapter list when the
 * result arrives, and MT_MyInfo_Change is sent.
 */
class PhotoSetAvatarCallback implements ResultListener {
    final PhotoListMenuListener outer;
    /**
     * Index of the chosen photo in PhotoListView's adapter list.
     */
    private final int position;

    PhotoSetAvatarCallback(PhotoListMenuListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showText("设置成功");
            ModuleHub.getCenterModule().getCurrentUser().setIcon(((Album)this.outer.outer.photoAdapter.getList().get(position)).getPic());
            // The icon is updated before the event is dispatched, and the payload is a
            // MyInfoChangedListener wrapping this callback.
            EventBus.getInstance().dispatch(EventType.MT_MyInfo_Change, new MyInfoChangedListener(this));
            LoadingDialog.dismiss();

        } else {
            ToastUtils.showText("设置失败");
            LoadingDialog.dismiss();
        }
    }
}
