package com.jalrovan.mumu.module.msgview.chatview.panel;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecordListener;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecorder;
import com.jalrovan.mumu.ui.utils.KeyboardUtil;

/**
 * The chat's input bar: text with emoji, sent with 发送; or, after 语音, a button to hold while
 * speaking (up to 60 s); 表情 and ＋ open the emoji and tool panels below.
 */
public class ChatInputBar extends BaseView implements View.OnClickListener, View.OnTouchListener,
        VoiceRecordListener {

    private final ChatAdapter.ChatInstance instance;
    private final EditText editText;
    private final TextView voiceButton;
    private final TextView modeButton;

    public ChatInputBar(Context context, ChatAdapter.ChatInstance instance) {
        super(context);
        this.instance = instance;
        instance.inputBar = this;
        setLayout(R.layout.chat_input_bar);
        editText = (EditText) findViewById(R.id.chat_input_text);
        voiceButton = (TextView) findViewById(R.id.chat_input_voice);
        modeButton = (TextView) findViewById(R.id.chat_input_mode);
        modeButton.setOnClickListener(this);
        voiceButton.setOnTouchListener(this);
        findViewById(R.id.chat_input_emoji).setOnClickListener(this);
        findViewById(R.id.chat_input_tool).setOnClickListener(this);
        findViewById(R.id.chat_input_send).setOnClickListener(this);
        editText.setOnClickListener(this);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    /**
     * A new conversation starts with an empty input and the panels closed.
     */
    public void onSessionOpened() {
        editText.setText("");
        collapse();
    }

    public void collapse() {
        instance.emojiPanel.getView().setVisibility(View.GONE);
        instance.toolPanel.getView().setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(editText);
    }

    /**
     * At most allWords characters may be typed.
     */
    public void updateRange(int emptyWords, int allWords) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(allWords)});
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_input_send) {
            String text = editText.getText().toString();
            if (!TextUtils.isEmpty(text.trim())) {
                ModuleHub.getPrivilegeModule().sendTextToChannel(channel(), whisper(), text);
                editText.setText("");
            }
        } else if (id == R.id.chat_input_emoji) {
            toggle(instance.emojiPanel.getView(), instance.toolPanel.getView());
        } else if (id == R.id.chat_input_tool) {
            toggle(instance.toolPanel.getView(), instance.emojiPanel.getView());
        } else if (id == R.id.chat_input_mode) {
            boolean voice = voiceButton.getVisibility() != View.VISIBLE;
            voiceButton.setVisibility(voice ? View.VISIBLE : View.GONE);
            editText.setVisibility(voice ? View.GONE : View.VISIBLE);
            modeButton.setText(voice ? "键盘" : "语音");
            collapse();
        } else if (v == editText) {
            instance.emojiPanel.getView().setVisibility(View.GONE);
            instance.toolPanel.getView().setVisibility(View.GONE);
        }
    }

    private void toggle(View open, View other) {
        KeyboardUtil.hideKeyboard(editText);
        other.setVisibility(View.GONE);
        open.setVisibility(open.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A room chat sends to its channel; a private chat to the other user.
     */
    String channel() {
        return instance.adapter.isLive() ? instance.adapter.getTargetName() : null;
    }

    String whisper() {
        return instance.adapter.isLive() ? null : instance.adapter.getTargetId();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            voiceButton.setText("松开 发送");
            VoiceRecorder.getInstance().startRecord(60000, this);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            voiceButton.setText("按住 说话");
            VoiceRecorder.getInstance().stop();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            voiceButton.setText("按住 说话");
            VoiceRecorder.getInstance().cancel();
        }
        return true;
    }

    @Override
    public void onProgress(long progress) {
        voiceButton.setText("松开 发送 " + progress / 1000 + "\"");
    }

    @Override
    public void onVolume(int volume) {
    }

    @Override
    public void onStatus(int result) {
        if (result != 2) {
            ToastUtils.showText("录音失败");
        } else if (VoiceRecorder.getInstance().getDuration() < 1000) {
            ToastUtils.showText("说话时间太短");
        } else {
            ModuleHub.getPrivilegeModule().sendVoiceMessage(channel(), whisper(), VoiceRecorder.getInstance().getFilePath(),
                    (VoiceRecorder.getInstance().getDuration() + 500) / 1000, null);
        }
    }
}
