package com.jalrovan.mumu.ui.chat.other;

import java.util.List;

/**
 * One photo of a suggestion uploaded: a {@link PhotoUploadCallback}.
 */
class SuggestUploadCallback extends PhotoUploadCallback {

    SuggestUploadCallback(FeedbackSuggestAct owner, int index, List photos) {
        super(owner, owner.imagePaths, photos, index);
    }
}
