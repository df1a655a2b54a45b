package com.jalrovan.mumu.ui.dynamic;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.dynamic.Comment;
import com.jalrovan.mumu.module.msgview.chatview.inputview.OnSendListener;

/**
 * Sends the typed comment; once saved it joins the list under the dynamic and the count goes up.
 */
class CommentSendListener implements OnSendListener, ResultListener {
    private final DynamicDetailActivity activity;

    CommentSendListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSend(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showText("评论不能为空");
            return;
        }
        DataManager.getDynamicManager().comment(this, activity.dynamicInfo.getDynamic().getId(), text);
    }

    @Override
    public void onResult(Response response) {
        if (!response.isSuccess()) {
            ToastUtils.showText(response.getMessage());
            return;
        }
        activity.inputView.setText("");
        if (activity.adapter.getList() == null) {
            activity.adapter.setList(new java.util.ArrayList());
        }
        activity.adapter.getList().add((Comment) response.getData());
        activity.adapter.notifyDataSetChanged();
        activity.dynamicInfo.getDynamic().setCommentCount(activity.dynamicInfo.getDynamic().getCommentCount() + 1);
        activity.refreshPanels();
    }
}
