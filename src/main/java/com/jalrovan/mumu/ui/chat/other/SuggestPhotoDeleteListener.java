package com.jalrovan.mumu.ui.chat.other;

/**
 * "删除图片" takes the tapped photo out of the suggestion: a {@link PhotoDeleteListener}.
 */
class SuggestPhotoDeleteListener extends PhotoDeleteListener {

    SuggestPhotoDeleteListener(FeedbackSuggestAct owner, int index) {
        super(owner.photoAdapter, index);
    }
}
