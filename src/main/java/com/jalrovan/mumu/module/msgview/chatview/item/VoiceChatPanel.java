package com.jalrovan.mumu.module.msgview.chatview.item;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.msgview.chatview.MessageScene;
import com.jalrovan.mumu.module.msgview.chatview.listener.SoundListener;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecordListener;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecorder;

/**
 * The panel that shows a push-to-talk recording: holding the button records, sliding up past the
 * panel cancels, releasing sends the voice to the channel and user the button names. The panel shows
 * only while the button is held, over the room's chat.
 */
public class VoiceChatPanel extends BaseView implements SoundListener, VoiceRecordListener {
    /** A release this far above the button (px) cancels the recording. */
    static final float CANCEL_DISTANCE = -100;
    private final TextView stateText;
    private String channelId;
    private String whisperId;

    public VoiceChatPanel(Context context) {
        super(context);
        setLayout(R.layout.voice_chat_panel);
        stateText = (TextView) findViewById(R.id.voice_chat_state);
    }

    @Override
    public void onSoundTouch(int action, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            setVisibility(View.VISIBLE);
            stateText.setText("正在录音, 上滑取消");
            VoiceRecorder.getInstance().startRecord(0, this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            stateText.setText(y < CANCEL_DISTANCE ? "松开手指, 取消发送" : "正在录音, 上滑取消");
        } else {
            VoiceRecorder.getInstance().cancel();
            stateText.setText("按住说话");
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onSoundRelease(int action, float y, String channelId, String whisperId) {
        stateText.setText("按住说话");
        setVisibility(View.GONE);
        if (y < CANCEL_DISTANCE) {
            VoiceRecorder.getInstance().cancel();
            return;
        }
        this.channelId = channelId;
        this.whisperId = whisperId;
        VoiceRecorder.getInstance().stop();
    }

    @Override
    public void onProgress(long progress) {
        stateText.setText("正在录音 " + progress / 1000 + "秒, 上滑取消");
    }

    @Override
    public void onVolume(int volume) {
    }

    @Override
    public void onStatus(int result) {
        if (result == 2) {
            int length = VoiceRecorder.getInstance().getDuration();
            if (length < 1000) {
                ToastUtils.showText("说话时间太短");
                return;
            }
            ModuleHub.getPrivilegeModule().sendVoiceMessage(channelId, whisperId, VoiceRecorder.getInstance().getFilePath(),
                    (length + 500) / 1000, MessageScene.game.name());
        } else if (result == 0) {
            ToastUtils.showText("录音失败");
        }
    }
}
