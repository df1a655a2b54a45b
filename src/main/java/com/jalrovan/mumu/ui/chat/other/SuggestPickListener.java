package com.jalrovan.mumu.ui.chat.other;

/**
 * Adds the picked photos to the suggestion, up to 3: a {@link PhotoPickListener}.
 */
class SuggestPickListener extends PhotoPickListener {

    SuggestPickListener(FeedbackSuggestAct owner) {
        super(owner.photoAdapter);
    }
}
