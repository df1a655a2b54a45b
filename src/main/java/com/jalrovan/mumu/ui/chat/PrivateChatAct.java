/*
 * Private-chat screen with one peer, identified by the whisperID intent extra. onCreate finishes
 * any earlier instance, builds the toolbar and the chat view, and wires listeners that read this
 * activity's peer id and chat view. Customer-service and other service channels get a different
 * toolbar and chat setup. The notice module is told the chat is entered on create and resume, and
 * left on pause and destroy.
 */
package com.jalrovan.mumu.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatDataListener;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;

public class PrivateChatAct extends BaseActivity {
    /**
     * Holds the last created instance, and each new onCreate finishes the previous one, so a newer
     * chat replaces an older one.
     */
    private static BaseActivity currentInstance = null;

    /**
     * Peer id read from the intent, 0 when the extra is absent.
     */
    long whisperId = 0;
    ChatViewLayout chatView = null;
    ChatDataListener messageListener = new PrivateChatListener(this);

    private void setupToolbar(String name) {
        showBackButton(R.id.base_toolbar);
        updateTitle(name);
        setTransitionAnims(R.anim.fade_in, R.anim.fade_out);

        // A peer that maps to any service channel gets no profile button.
        if (ServiceChannel.fromId(whisperId) == null) { // 互动消息不能查看资料
            setLeftButton("资料", new ProfileClickListener(this));
        }
    }

    final void updateTitle(String name) {
        if (TextUtils.isEmpty(name)) {
            setTitleText("");
        } else {
            LogUtils.logObject(name.length());
            // A name over seven characters is cut to six plus an ellipsis, so "abcdefgh" becomes
            // 与abcdef...的私信, while a seven-character name is shown whole.
            if (name.length() > 7) {
                setTitleText("与" + name.substring(0, 6) + "...的私信");
            } else {
                setTitleText("与" + name + "的私信");
            }
        }
    }

    private void setupChatView() {
        chatView = (ChatViewLayout) findViewById(R.id.activity_chat_view);
        chatView.getChatAdapter().setInfoCallback(new ChatTitleListener(this));
        chatView.getChatAdapter().setWhisperId(whisperId);
        chatView.getChatAdapter().setChatDataListener(messageListener);
        // Customer-service chats get a locally built peer profile: the fixed kefu uid, a nickname
        // from resources, and an avatar from the kf_info config with a resource default.
        if (ServiceChannel.fromId(whisperId) == ServiceChannel.kefu) {
            chatView.getChatAdapter().enableKefuMode();
            // 设置客服信息.
            UserProfile profile = new UserProfile();
            profile.setUid(ServiceChannel.kefu.id);
            profile.setNickname(getResources().getString(R.string.chat_kefu_name));
            profile.setAvatar(ModuleHub.getMessageModule().getConfigValue("kf_info", "kf_img", getResources().getString(R.string.chat_def_head)));
            chatView.getChatAdapter().setPeerProfile(profile);
        }
        chatView.getChatAdapter().setMessageActionCallback(new ChatFilterListener(this));
    }

    final String getKefuMessage() {
        return ModuleHub.getMessageModule().getConfigValue("kf_info", "kf_msg", getResources().getString(R.string.kefu_def_msg));
    }

    private void replaceCurrentInstance() {
        if (currentInstance != null) {
            try {
                // A failure to finish the old instance is only logged, and this one still becomes
                // current.
                currentInstance.finish();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
        currentInstance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        replaceCurrentInstance();
        whisperId = getIntent().getLongExtra("whisperID", 0);
        String name = getIntent().getStringExtra("name");

        // The layout must be set before setupToolbar and setupChatView, because they look up views
        // in it.
        setContentView(R.layout.activity_private_chat);
        setupToolbar(name);
        setupChatView();

        ModuleHub.getNoticeModule().enterChat(String.valueOf(whisperId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ModuleHub.getNoticeModule().leaveChat(String.valueOf(whisperId));
        chatView.getChatAdapter().release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ModuleHub.getNoticeModule().leaveChat(String.valueOf(whisperId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ModuleHub.getNoticeModule().enterChat(String.valueOf(whisperId));
    }

}
