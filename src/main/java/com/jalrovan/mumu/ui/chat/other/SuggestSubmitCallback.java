package com.jalrovan.mumu.ui.chat.other;

/**
 * The suggestion sent: a {@link FeedbackCallback}.
 */
class SuggestSubmitCallback extends FeedbackCallback {

    SuggestSubmitCallback(FeedbackSuggestAct owner) {
        super(owner);
    }
}
