package com.jalrovan.mumu.ui.chat.newmsg;

import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.message.MsgItem;

/**
 * "删除": that person's messages leave the list, on the server too.
 */
class DeleteMessageListener implements PublishPopup.onPublishPopupListener, ResultListener {
    final NewMsgListAct owner;
    private final MsgItem msg;

    DeleteMessageListener(NewMsgListAct owner, MsgItem msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void onItemSelect(View v, int position, PublishOption detail) {
        if (position == 0) {
            DataManager.getApi().deleteNewMsg(msg.getUid(), this);
        }
    }

    @Override
    public void onResult(Response result) {
        if (result.isSuccess()) {
            owner.adapter.getList().remove(msg);
            owner.adapter.refresh();
        } else {
            ToastUtils.showText("删除失败");
        }
    }
}
