package com.jalrovan.mumu.module.msgview.chatview.panel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A bar above the message list that a chat screen may fill (the name bar, the function bar);
 * empty and hidden until then.
 */
public class ChatBar {

    private final LinearLayout view;

    public ChatBar(Context context) {
        view = new LinearLayout(context);
        view.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }
}
