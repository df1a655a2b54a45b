package com.jalrovan.mumu.ui.chat.other;

import com.jalrovan.mumu.third.photoutils.ImageCallback;

import java.util.List;

/**
 * Adds the picked photos to the feedback, up to 3.
 */
class PhotoPickListener implements ImageCallback {
    private final PhotoGridAdapter photoAdapter;

    PhotoPickListener(FeedbackProblemsAct owner) {
        this(owner.photoAdapter);
    }

    PhotoPickListener(PhotoGridAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    @Override
    public void onImageSelected(String... path) {
        List photos = photoAdapter.getList();
        for (String p : path) {
            if (photos.size() < 3) {
                photos.add(p);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }
}
