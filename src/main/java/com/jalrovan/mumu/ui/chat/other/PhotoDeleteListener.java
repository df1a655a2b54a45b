package com.jalrovan.mumu.ui.chat.other;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;

/**
 * "删除图片" takes the tapped photo out of the feedback.
 */
class PhotoDeleteListener implements PublishPopup.onPublishPopupListener {
    private final PhotoGridAdapter photoAdapter;
    private final int index;

    PhotoDeleteListener(FeedbackProblemsAct owner, int index) {
        this(owner.photoAdapter, index);
    }

    PhotoDeleteListener(PhotoGridAdapter photoAdapter, int index) {
        this.photoAdapter = photoAdapter;
        this.index = index;
    }

    @Override
    public void onItemSelect(View v, int position, PublishOption detail) {
        if (position == 0 && index < photoAdapter.getList().size()) {
            photoAdapter.getList().remove(index);
            photoAdapter.notifyDataSetChanged();
        }
    }
}
