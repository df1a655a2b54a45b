/*
 * Opens a bottom-sliding private-chat panel for one user id, marking that user's notices read
 * before it is shown. onContentViewCreated builds the views and wires the chat adapter with the
 * user id, a message listener, a filter listener and a ChatViewCallback that reads userId and
 * chatView back from this dialog. For the customer-service channel the adapter switches to service
 * mode and gets a profile whose avatar comes from the message module's kf_info config. Tapping the
 * title hides the keyboard and closes the panel.
 */
package com.jalrovan.mumu.ui.utils;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatDataListener;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;

/**
 * 私信聊天窗口
 */
public class ChatDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {

    public ChatDialog() {
        setContent(R.layout.dialog_chat, this);
    }

    public static void show(FragmentActivity parent, long userId) {
        ChatDialog chatDialog = new ChatDialog();
        chatDialog.setUserId(userId);
        ModuleHub.getNoticeModule().markRead(String.valueOf(userId));
        chatDialog.showIn(parent);
    }

    private TextView titleView;
    public ChatViewLayout chatView;
    /**
     * Must be set through setUserId before showIn, because initViews and ChatViewCallback read it
     * when the view is built and when messages load.
     */
    long userId = 0;

    /**
     * Created with the dialog and holds a reference back to it, so it can read userId and chatView
     * later.
     */
    ChatDataListener chatListener = new ChatViewCallback(this);

    private void initViews() {

        titleView = (TextView) findChildView(R.id.txt_title);
        titleView.setOnClickListener(this);

        chatView = (ChatViewLayout) findChildView(R.id.chat_view);

        chatView.getChatAdapter().setMessageListener(new ChatDialogMessageListener(this));
        chatView.getChatAdapter().setChatUid(userId);
        chatView.getChatAdapter().setChatDataListener(chatListener);

        if (ServiceChannel.fromId(userId) == ServiceChannel.kefu) {
            chatView.getChatAdapter().enableServiceMode();
            UserProfile userProfile = new UserProfile();
            userProfile.setUid(ServiceChannel.kefu.id);
            userProfile.setNickname(getResources().getString(R.string.chat_kefu_name));
            userProfile.setAvatar(ModuleHub.getMessageModule().getConfig("kf_info", "kf_img", getResources().getString(R.string.default_kefu_url)));
            chatView.getChatAdapter().setTargetProfile(userProfile);
        }

        chatView.getChatAdapter().setFilterListener(new ChatDialogFilterListener(this));
    }

    /**
     * Titles longer than 7 characters keep the first 6 plus an ellipsis: "abcdefgh" gives
     * "与abcdef...的私信", while a 7-character name is shown whole. A null or empty title is set as
     * given, with no wrapping.
     */
    void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setText(title);
            return;
        }
        if (title.length() > 7) {
            titleView.setText("与" + title.substring(0, 6) + "...的私信");
        } else {
            titleView.setText("与" + title + "的私信");
        }
    }

    /**
     * Passes the chat_kefu_msg_text string as the default for kf_info/kf_msg; ChatViewCallback
     * uses the result as the first message of an empty service chat.
     */
    final String getKefuMsgText() {
        return ModuleHub.getMessageModule().getConfig("kf_info", "kf_msg", getResources().getString(R.string.chat_kefu_msg_text));
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onContentViewCreated(View v) {
        setSize(1, 0.5);
        setAnimStyle(R.style.slide_bottom);

        initViews();

        setDismissListener(new ChatDialogDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden from the chat input field before dismissing, so it is not left
        // open over the screen.
        KeyboardUtils.hideKeyboard(chatView.getChatAdapter().getChatPanel().inputBar.getEditText());

        dismiss();
    }
}
