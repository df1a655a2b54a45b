/*
 * Displays a voice message as a bubble whose width grows with the clip length, plays the clip when
 * tapped, and animates its icon while playback runs. refresh() picks the right-side or left-side
 * views from the same layout depending on isShowAvatar(), and startAnimation/stopAnimation use the
 * same flag to choose outgoing or incoming icons. Playback goes through the VoicePlayer singleton,
 * which reports back through onPlayStart and onPlayStop because this view passes itself as the
 * listener. Tapping also sets the message status to 0, refreshes the list and removes the message
 * through the privilege module.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoicePlayer;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoicePlayListener;

/**
 * 语音消息泡泡视图。
 */
public class VoiceBubbleView extends BaseMessageView implements VoicePlayListener {

    private View container = null;
    private ImageView iconView = null;
    private TextView durationView = null;
    /**
     * Holds the drawable started by the latest startAnimation so stopAnimation can stop it; it
     * stays null until the first playback starts.
     */
    private AnimationDrawable animation = null;

    public VoiceBubbleView(Context context, ChatAdapter.ChatInstance instance, boolean show) {
        super(context, instance, R.layout.chat_item_panel_voice, show);
    }

    @Override
    public void refresh() {
        // Only the chosen side's container is made visible here; the other side keeps whatever
        // visibility the layout gives it.
        if (isShowAvatar()) {
            container = findViewById(R.id.voice_bubble_container_right);
            iconView = (ImageView) findViewById(R.id.voice_bubble_icon_right);
            durationView = (TextView) findViewById(R.id.voice_bubble_text_right);

        } else {
            container = findViewById(R.id.voice_bubble_container_left);
            iconView = (ImageView) findViewById(R.id.voice_bubble_icon_left);
            durationView = (TextView) findViewById(R.id.voice_bubble_text_left);
        }

        container.setVisibility(View.VISIBLE);
    }

    // --------------------------------------- 重写区 ---------------------------------------

    @Override
    public boolean bindContent(ChatMessage object, UserProfile profile) {
        if (object != null && object instanceof VoiceMessage) {
            VoiceMessage message = (VoiceMessage) object;
            durationView.setText(message.getLength() + "s");
            // 按语音长度计算气泡的宽度
            durationView.setWidth(ViewUtils.dpToPx((float) (20.0 + Math.sqrt(message.getLength() - 1) * 10.0)));

            return true;
        }

        return false;
    }

    @Override
    public boolean onMessageSelected(ChatMessage object, boolean send) {
        if (object != null && object instanceof VoiceMessage) {
            VoiceMessage message = (VoiceMessage) object;
            // The custom type field is tried first as the audio address, falling back to getUrl()
            // when it is null or empty.
            String url = message.getCustomType();
            if (TextUtils.isEmpty(url))
                url = message.getUrl();

            LogUtils.logAuto(url);
            VoicePlayer.getInstance().play(url, this);

            // Status is changed before notifyDataSetChanged so the refreshed list reflects it;
            // removal through the module happens after playback has been requested.
            message.setStatus(0);
            getChatInstance().listAdapter.notifyDataSetChanged();

            ModuleHub.getPrivilegeModule().removeMessage(message.getMessageId());
        }

        // Reports the selection as handled for every message type.
        return true;
    }

    // --------------------------------------- 接口区 ---------------------------------------

    @Override
    public void markRead(ChatMessage message) {
        if (message != null && message instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) message;
            ModuleHub.getPrivilegeModule().sendVoiceMessage(
                    voiceMessage.getSenderName(), voiceMessage.getTime(),
                    voiceMessage.getUrl(), voiceMessage.getLength());
        }
    }

    @Override
    public void onPlayStart(String url) {
        startAnimation();
    }

    @Override
    public void onPlayStop(String url) {
        stopAnimation();
    }

    // --------------------------------------- 其他 ---------------------------------------

    /**
     * 启动播放特效。
     */
    private void startAnimation() {
        if (isShowAvatar())
            iconView.setImageResource(R.anim.voice_to_icon);
        else
            iconView.setImageResource(R.anim.voice_from_icon);

        // The cast relies on the anim resource being an animation-list, which inflates to an
        // AnimationDrawable.
        animation = (AnimationDrawable) iconView.getDrawable();
        animation.start();
    }

    /**
     * 停止播放动画
     */
    private void stopAnimation() {
        if (animation != null)
            animation.stop();

        // Restores the static icon for the same side that startAnimation used, so the bubble looks
        // idle again.
        if (isShowAvatar())
            iconView.setImageResource(R.drawable.chat_voice_to);
        else
            iconView.setImageResource(R.drawable.chat_voice_from);
    }

}
