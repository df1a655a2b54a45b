package com.jalrovan.mumu.module.msgview.chatview.inputview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the text closes the emoji keys, so the keyboard takes their place.
 */
class OnEditTouchListener implements View.OnTouchListener {

    final ChatInputView inputView;

    OnEditTouchListener(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputView.hideEmojiPanel();
        }
        return false;
    }
}
