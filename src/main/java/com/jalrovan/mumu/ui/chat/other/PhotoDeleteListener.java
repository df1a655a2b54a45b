package com.jalrovan.mumu.ui.chat.other;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;

/**
 * "删除图片" takes the tapped photo out of the feedback.
 */
class PhotoDeleteListener implements PublishPopup.onPublishPopupListener {
    final FeedbackProblemsAct owner;
    private final int index;

    PhotoDeleteListener(FeedbackProblemsAct owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onItemSelect(View v, int position, PublishOption detail) {
        if (position == 0 && index < owner.photos.size()) {
            owner.photos.remove(index);
            owner.photoAdapter.notifyDataSetChanged();
        }
    }
}
