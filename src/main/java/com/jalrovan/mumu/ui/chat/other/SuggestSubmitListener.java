package com.jalrovan.mumu.ui.chat.other;

import android.view.View;

import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * "发送": the written text is what is sent; the photos are uploaded first, in order.
 */
class SuggestSubmitListener implements View.OnClickListener {
    final FeedbackSuggestAct owner;

    SuggestSubmitListener(FeedbackSuggestAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String text = owner.contentEdit.getText().toString().trim();
        if (text.length() == 0) {
            ToastUtils.showText("请填写反馈内容");
            return;
        }
        owner.feedbackType = text;
        owner.imagePaths.clear();
        owner.uploadImage(0, owner.photos);
    }
}
