/*
 * Chat input bar made of an edit box, an emoji button and a send button, all inflated from one
 * layout. The emoji button hides the soft keyboard and shows a lazily built EmojiPanel, which is
 * given this view so that handleEmojiInput can insert or delete smileys. The send button hands the
 * current text to the registered OnSendListener and then clears the box. Every constructor runs
 * initView, so the child views exist before any public method is used.
 */
package com.jalrovan.mumu.module.msgview.chatview.inputview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.DensityUtil;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.msgview.chatview.smiley.EmojiInfo;
import com.jalrovan.mumu.module.msgview.chatview.smiley.SmileyHelper;
import com.jalrovan.mumu.module.msgview.chatview.panel.EmojiPanel;
import com.jalrovan.mumu.ui.utils.KeyboardUtil;

public class ChatInputView extends LinearLayout implements TextWatcher , View.OnClickListener{


    private View emojiButton = null;
    private EditText editText = null;
    private View sendButton = null;
    private ViewGroup emojiContainer = null;

    private EmojiPanel emojiView = null;

    private OnSendListener onSendListener = null;

    public ChatInputView(Context context) {
        super(context);
        initView();
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below search this view's own subtree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_input, this);
        emojiButton = view.findViewById(R.id.emoji_button);
        editText = (EditText) view.findViewById(R.id.chat_text_et);

        sendButton = view.findViewById(R.id.send_Button);
        emojiContainer = (ViewGroup) view.findViewById(R.id.emoji_container);

        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        editText.addTextChangedListener(this);
        editText.setOnTouchListener(new OnEditTouchListener(this));
    }


    private void openEmojiPanel() {
        KeyboardUtil.hideKeyboard(editText);
        // The first press creates the panel and adds its view to the container; later presses only
        // flip the container's visibility through toggleEmojiPanel.
        if (emojiView == null) {
            emojiView = new EmojiPanel(getContext(),this);
            emojiContainer.addView(emojiView.getView());
        } else {
            toggleEmojiPanel();
        }
    }
    /****发送输入框中的文字********/
    private void sendText(){
        try{
            String text = editText.getText().toString();
            if(onSendListener != null){
                onSendListener.onSend(text);
            }
            // The box is cleared only after the listener returns, and also when no listener is set
            // or the text is empty; an exception from the listener skips the clearing and is
            // logged.
            editText.setText("");
        }catch (Exception e){
            LogUtils.logThrowable(e);
        }
    }

    public void hideEmojiPanel() {
        emojiContainer.setVisibility(View.GONE);
    }

    public void handleEmojiInput(EmojiInfo emojiinfo) {
        try{
            if(!emojiinfo.isDelete()){
                // Emoji text is appended at the end of the box, not at the cursor, with the size
                // argument converted from 20 dp to pixels.
                editText.append(SmileyHelper.getSmiledText(getContext(), emojiinfo.content, DensityUtil.dpToPx(20.0F)));
            }else{
                if (TextUtils.isEmpty(editText.getText()))
                    return;
                // With the cursor at the end of ab[x] (position 5), body is ab[x], lastIndex is 2
                // and the candidate is [x]; if SmileyHelper knows that key, all three characters
                // from 2 up to 5 are removed, otherwise only the single character before the
                // cursor. A cursor at 0 deletes nothing.
                int selectionStart = editText.getSelectionStart();// 获取光标的位置
                if (selectionStart > 0) {
                    String body = editText.getText().toString().substring(0, selectionStart);
                    int lastIndex = body.lastIndexOf("[");// 获取最后一个表情的位置
                    if (-1 != lastIndex) {
                        CharSequence lastCharString = body.substring(lastIndex,
                                selectionStart);// 获取最后一个表情的内容
                        if (SmileyHelper.containsKey(lastCharString.toString())) {
                            editText.getEditableText().delete(lastIndex,
                                    selectionStart);
                        } else {
                            editText.getEditableText().delete(selectionStart - 1,
                                    selectionStart);
                        }
                    } else {
                        editText.getEditableText().delete(selectionStart - 1,
                                selectionStart);
                    }
                }
            }
        }catch (Exception e){

        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /*toggle: to change （back）*/
    public void toggleEmojiPanel(){
        // isShown is false when the container or any ancestor is not visible, so a container that
        // is VISIBLE inside a hidden parent is set VISIBLE again rather than hidden.
        if(emojiContainer.isShown()){
            emojiContainer.setVisibility(View.GONE);
        }else{
            emojiContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public EditText getChatTextEdit() {
        if (editText != null) {
            return editText;
        }
        return null;
    }

    public OnSendListener getOnSendListener() {
        return onSendListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.emoji_button: //表情
                openEmojiPanel();
                break;
            case R.id.send_Button:
                sendText();
                break;
        }
    }



    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    public void setHint(CharSequence hint){
        editText.setHint(hint);
    }

    public void setOnSendListener(OnSendListener onSendListener){
        this.onSendListener = onSendListener;
    }
    public void setText(CharSequence text){
        editText.setText(text);
        // Puts the cursor after the new text; text must not be null, because its length is read
        // here.
        editText.setSelection(text.length());
        editText.requestFocus();
    }



}
