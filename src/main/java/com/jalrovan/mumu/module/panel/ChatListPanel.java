package com.jalrovan.mumu.module.panel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.command.data.ChatListItem;

/**
 * The lock-screen notice's content: a line per kind of notice; a tap unlocks and runs its command.
 */
public class ChatListPanel implements View.OnClickListener {

    private final LinearLayout view;

    public ChatListPanel(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        refresh();
    }

    public View getContentView() {
        return view;
    }

    public void refresh() {
        view.removeAllViews();
        for (Object o : ModuleHub.getNoticeModule().getItems()) {
            ChatListItem item = (ChatListItem) o;
            TextView line = new TextView(view.getContext());
            line.setText(item.title + "  " + item.content);
            line.setTextColor(view.getContext().getResources().getColor(R.color.white));
            line.setPadding(24, 24, 24, 24);
            line.setTag(item);
            line.setOnClickListener(this);
            view.addView(line);
        }
    }

    @Override
    public void onClick(View v) {
        ChatListItem item = (ChatListItem) v.getTag();
        ModuleHub.getNoticeModule().resumePlayback();
        ModuleHub.getNoticeModule().dispatch(item.cmd, item.data, item.uid, false);
    }
}
