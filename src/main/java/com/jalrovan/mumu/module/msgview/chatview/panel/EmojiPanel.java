package com.jalrovan.mumu.module.msgview.chatview.panel;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.smiley.EmojiInfo;
import com.jalrovan.mumu.module.msgview.chatview.inputview.ChatInputView;
import com.jalrovan.mumu.module.msgview.chatview.smiley.SmileyParser;
import com.jalrovan.mumu.ui.personalcenter.action.ProfileAction;

import java.util.List;

/**
 * The emoji keys under an input (the last one deletes), and the actions a chat adds to them.
 */
public class EmojiPanel implements View.OnClickListener {

    private static final int PER_ROW = 5;

    private final LinearLayout view;
    private final ChatAdapter.ChatInstance instance;
    private final ChatInputView inputView;

    public EmojiPanel(Context context, ChatAdapter.ChatInstance instance) {
        this(context, instance, null);
        instance.emojiPanel = this;
        view.setVisibility(View.GONE);
    }

    public EmojiPanel(Context context, ChatInputView inputView) {
        this(context, null, inputView);
    }

    private EmojiPanel(Context context, ChatAdapter.ChatInstance instance, ChatInputView inputView) {
        this.instance = instance;
        this.inputView = inputView;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i <= SmileyParser.NAMES.length; i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                view.addView(row);
            }
            boolean delete = i == SmileyParser.NAMES.length;
            TextView key = new TextView(context);
            key.setText(delete ? "删除" : SmileyParser.getSmiledText(context, SmileyParser.NAMES[i]));
            key.setTag(new EmojiInfo(delete ? null : SmileyParser.NAMES[i], delete));
            key.setGravity(Gravity.CENTER);
            key.setPadding(0, 24, 0, 24);
            key.setOnClickListener(this);
            row.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Adds a key for each action; sending a picture is the one a chat offers here.
     */
    public void setActions(List types) {
        for (Object type : types) {
            final ProfileAction action = (ProfileAction) type;
            TextView key = new TextView(view.getContext());
            key.setText(action.getLabel());
            key.setGravity(Gravity.CENTER);
            key.setPadding(0, 24, 0, 24);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action == ProfileAction.IMG) {
                        instance.toolPanel.onClick(v);
                    }
                }
            });
            view.addView(key);
        }
    }

    @Override
    public void onClick(View v) {
        EmojiInfo info = (EmojiInfo) v.getTag();
        if (inputView != null) {
            inputView.handleEmojiInput(info);
            return;
        }
        Editable text = instance.inputBar.getEditText().getText();
        if (!info.isDelete()) {
            text.append(SmileyParser.getSmiledText(view.getContext(), info.content));
        } else if (text.length() > 0) {
            String s = text.toString();
            int at = s.lastIndexOf('[');
            boolean emoji = at >= 0 && SmileyParser.containsKey(s.substring(at));
            text.delete(emoji ? at : s.length() - 1, s.length());
        }
    }
}
