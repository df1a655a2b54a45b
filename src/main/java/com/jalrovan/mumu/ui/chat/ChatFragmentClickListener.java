/*
 * Click listener that sends every click to the fragment's bottom menu, whichever view was clicked.
 */
package com.jalrovan.mumu.ui.chat;

import android.view.View;

class ChatFragmentClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    ChatFragmentClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showBottomMenu();
    }
}
