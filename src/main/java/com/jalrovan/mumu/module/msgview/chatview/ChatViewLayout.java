/*
 * Builds the chat screen: it inflates the layout, creates the ChatInstance with its ChatAdapter,
 * and places the name bar, input bar, emoji and tool panels and message list. Fixed messages
 * appear one at a time in a top container. Each new one animates in, pushes the oldest out and
 * restarts a three-second timer on the handler. Leaving the window detaches the adapter.
 */
package com.jalrovan.mumu.module.msgview.chatview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.buttom.TouchInterceptable;
import com.jalrovan.mumu.module.baseui.buttom.TouchListener;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatListAdapter;
import com.jalrovan.mumu.module.msgview.chatview.panel.ChatBar;
import com.jalrovan.mumu.module.msgview.chatview.panel.ChatInputBar;
import com.jalrovan.mumu.module.msgview.chatview.panel.EmojiPanel;
import com.jalrovan.mumu.module.msgview.chatview.panel.ToolPanel;

public class ChatViewLayout extends LinearLayout implements TouchListener {
    private ChatAdapter.ChatInstance instance = null;

    private Handler handler = new ChatViewHandler(this);
    /**
     * The top container that shows fixed messages from ChatAdapter.attachPending.
     */
    ViewGroup messageContainer = null;

    public ChatViewLayout(Context context) {
        super(context);
        init();
    }

    public ChatViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public ChatViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The instance and adapter are created once; the list, input and emoji slots are then cleared
     * and rebuilt. listAdapter is assigned last, so it is still null while the panels are built.
     */
    private void init() {
        setOrientation(VERTICAL);
        if (instance == null) {
            instance = new ChatAdapter.ChatInstance();
            instance.context = getContext();
            instance.layout = this;
            instance.adapter = new ChatAdapter();
            instance.adapter.setInstance(instance);
        }

        instance.listAdapter = null;
        instance.inputBar = null;
        instance.emojiPanel = null;

        View root = LayoutInflater.from(getContext()).inflate(R.layout.chat_sptc_layout, this);
        messageContainer = (ViewGroup)root.findViewById(R.id.chat_top_message_container);
        ViewGroup vTopLayout = (ViewGroup) root.findViewById(R.id.chat_top_layout);

        // A touch starting here reaches onTouch and collapses the input bar.
        if (vTopLayout instanceof TouchInterceptable) {
            ((TouchInterceptable) vTopLayout).setTouchListener(this);
        }

        instance.nameBar = new ChatBar(getContext());
        vTopLayout.addView(instance.nameBar.getView());

        ViewGroup vLayout = (ViewGroup) root.findViewById(R.id.chat_input_layout);
        // The next line reads instance.inputBar, so this constructor must store itself there. The
        // same holds for the two panels below.
        new ChatInputBar(getContext(),
                instance);
        vLayout.addView(instance.inputBar.getView());

        ViewGroup vBottomLayout = (ViewGroup) root
                .findViewById(R.id.chat_bottom_layout);
        new EmojiPanel(getContext(),
                instance);
        vBottomLayout.addView(instance.emojiPanel.getView());

        new ToolPanel(getContext(), instance);
        vBottomLayout.addView(instance.toolPanel.getView());

        ChatListAdapter adapter = new ChatListAdapter(getContext(), null);
        adapter.setChatInstance(instance);

        ExListView xListView = (ExListView) root
                .findViewById(R.id.chat_message_listview);
        instance.listView = xListView;
        xListView.setAdapter(adapter);
        // Pulling to refresh calls ChatAdapter.onRefresh, which asks for older messages.
        xListView.setPullRefreshListener(instance.adapter);
        instance.listAdapter = adapter;
    }

    public ChatAdapter getChatAdapter() {
        return instance.adapter;
    }

    /**
     * Exceptions are swallowed, so a touch is ignored if a view is missing.
     */
    @Override
    public void onTouch(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                getChatAdapter().scrollToBottom();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each call cancels the pending timer message 0 and sends a new one for 3000 ms later. With
     * two children, the older one starts its exit at once.
     */
    public void addMessage(BaseMessageView messageView) {
        View view = messageView.getView();
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_in);
        messageContainer.addView(view);
        view.startAnimation(animation);
        handler.removeMessages(0);
        if (messageContainer.getChildCount() > 1) {
            removeOldestMessage();
        }
        handler.sendEmptyMessageDelayed(0, 3000L);
        LogUtils.logAuto("");
    }

    /**
     * Starts the exit animation on child 0 and schedules handler message 1 for 500 ms later; no
     * view is removed here.
     */
    public void removeOldestMessage() {
        LogUtils.logAuto("" + messageContainer.getChildCount());
        if (messageContainer.getChildCount() > 0) {
            View view = messageContainer.getChildAt(0);
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_out);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // detach does nothing if the adapter never attached.
        if (instance != null && instance.adapter != null) {
            instance.adapter.detach();
        }
        super.onDetachedFromWindow();
    }

}
