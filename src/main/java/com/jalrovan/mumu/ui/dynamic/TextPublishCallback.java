package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布 of a post: its pictures are uploaded one by one first, then the post is sent.
 */
class TextPublishCallback implements View.OnClickListener {
    private final PublishDynamicActivity activity;

    TextPublishCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<String> paths = activity.textPanel.getPhotos();
        activity.selectedPhotos.clear();
        if (paths.isEmpty()) {
            activity.submitPublish();
        } else {
            activity.uploadPhoto(0, new ArrayList<String>(paths));
        }
    }
}
