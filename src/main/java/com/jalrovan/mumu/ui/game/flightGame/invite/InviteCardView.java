/*
 * Shows a sliding card announcing pending game invites, with a rotating accept button and the
 * avatar from the first invite message. onInviteReceived checks the history and calls showInvite,
 * which updates the text every time but runs the slide-in only while the card is not already
 * showing. clearInvite slides the card out, and a Handler message hides it 300 ms later and clears
 * the showing flag, so the next invite animates again. All delayed work goes through Handler
 * messages handled in handleMessage, so it runs on the thread that built the view.
 */
package com.jalrovan.mumu.ui.game.flightGame.invite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.game.bean.ChatHistory;
import com.jalrovan.mumu.module.game.bean.ChatMessage;

import java.util.List;

public class InviteCardView extends BaseView implements Handler.Callback, View.OnClickListener {

	private View rootView = null;
	private ImageView acceptButton = null;
    private ImageView avatarView=null;
    private TextView titleText=null;
	private Handler handler = null;

	private String avatarUrl = null;
	
	private View.OnClickListener clickListener = null;
    /**
     * True from a slide-in until the delayed reset; it stops later invites from restarting the
     * entrance animation.
     */
    private boolean showing = false;

	public InviteCardView(Context context) {
		super(context);
		setLayout(R.layout.flight_home_team);
		initViews();
	}

    private void showInvite(ChatHistory chatHistory) {
        List msgList = chatHistory.getMessages();
        avatarUrl = ((ChatMessage) msgList.get(0)).avatar;
        // Example: a history with 3 messages shows 收到3个游戏邀请, and the avatar always comes from the
        // first message.
        titleText.setText("收到"+msgList.size()+"个游戏邀请");
        ModuleHub.getStatusModule().loadAvatar(avatarView, avatarUrl);
        if(!showing) {
            //给rootView设置动画
            Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_in);
            rootView.startAnimation(showAnimation);

            Animation blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
            blinkAnimation.setInterpolator(new LinearInterpolator());
            acceptButton.startAnimation(blinkAnimation);

            setVisibility(View.VISIBLE);
            showing=true;
        }
    }

    private void hideAnimated() {
        Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_out);
        hideAnimation.setFillAfter(true);
        rootView.startAnimation(hideAnimation);
        // Message 1 arrives after 300 ms, matching the slide-out, and resetState then hides the
        // view; setFillAfter keeps the card off-screen until then.
        handler.sendEmptyMessageDelayed(1, 300);

	}

    private void resetState() {
        setVisibility(View.GONE);
        showing = false;
	}

    private void toggleBlink() {
        if (avatarView.getVisibility() == View.VISIBLE) {
            avatarView.setVisibility(View.INVISIBLE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
		}

        // Each step schedules the next one 500 ms later while avatarUrl is set; clearInvite nulls
        // it, so the blinking stops after its next tick.
        if (!TextUtils.isEmpty(avatarUrl)) {
            handler.sendEmptyMessageDelayed(11, 500);
        }
	}

	public void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public synchronized void onInviteReceived(ChatHistory chatHistory) {
	    // A null avatarView means the views were not found; an empty message list would make
	    // showInvite fail at get(0).
	    if(avatarView==null) return;
	    if(chatHistory==null || chatHistory.getMessages().isEmpty())return;
        showInvite(chatHistory);
	}

	public void initViews() {
		handler = new Handler(this);
		rootView = findViewById(R.id.vInviteHead);
		acceptButton = (ImageView) findViewById(R.id.ivInviteRotator);
		avatarView=(ImageView)findViewById(R.id.ivInviteIcon);
        titleText=(TextView)findViewById(R.id.tvInviteNotice);
		acceptButton.setOnClickListener(this);
	}

	public synchronized void clearInvite() {
		avatarUrl = null;
		hideAnimated();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// 1 finishes hiding, 2 starts the slide-out, 11 runs one blink step.
		switch (msg.what) {
		case 1:
            resetState();
			break;
		case 2:
            hideAnimated();
			break;
		case 11:
            toggleBlink();
			break;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
        if (clickListener != null) {
            // The listener receives the avatar view, not the tapped accept button.
            clickListener.onClick(avatarView);
        }
	}

}
