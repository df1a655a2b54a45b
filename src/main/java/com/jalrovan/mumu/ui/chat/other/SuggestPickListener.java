package com.jalrovan.mumu.ui.chat.other;

import com.jalrovan.mumu.third.photoutils.ImageCallback;

/**
 * Adds the picked photos to the feedback, up to 3.
 */
class SuggestPickListener implements ImageCallback {
    final FeedbackSuggestAct owner;

    SuggestPickListener(FeedbackSuggestAct owner) {
        this.owner = owner;
    }

    @Override
    public void onImageSelected(String... path) {
        for (String p : path) {
            if (owner.photos.size() < 3) {
                owner.photos.add(p);
            }
        }
        owner.photoAdapter.notifyDataSetChanged();
    }
}
