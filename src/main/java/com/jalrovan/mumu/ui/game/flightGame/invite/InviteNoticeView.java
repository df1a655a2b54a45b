/*
 * Queues notices about other players' replies to an invite and shows them one at a time, each as a
 * slide-in banner with an avatar and a short text. pendingNames holds avatar values and
 * pendingMessages the texts at matching indexes, and index 0 is the one on screen. The Handler
 * drives a fixed cycle: slide in, wait 300 ms, hold 2000 ms, slide out, wait 300 ms. dismissHead
 * then removes the head, and showNext shows the next entry or hides the view.
 */
package com.jalrovan.mumu.ui.game.flightGame.invite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;

import java.util.Vector;

public class InviteNoticeView extends BaseView implements Handler.Callback {

	private View rootView = null;
	private TextView messageText = null;
    private ImageView avatarView=null;

	private Handler handler = null;

    private Vector pendingNames = new Vector<>();
    private Vector pendingMessages = new Vector();

	public InviteNoticeView(Context context) {
		super(context);
		setLayout(R.layout.flight_home_refuse_invite);
		initViews();
	}

    private void showNext() {
        if (pendingNames.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            messageText.setText((CharSequence) pendingMessages.get(0));
            ModuleHub.getStatusModule().loadAvatar(avatarView, (String) pendingNames.get(0));
            //给rootView设置动画
            Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_in);
            rootView.startAnimation(showAnimation);
            setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 300);
        }
    }

    private void hideCurrent() {
        Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_out);
        hideAnimation.setFillAfter(true);
        rootView.startAnimation(hideAnimation);
        handler.sendEmptyMessageDelayed(1, 300);

	}

    private void dismissHead() {
		// Both heads are removed together so the two queues stay aligned by index.
		if (!pendingNames.isEmpty()) {
            pendingNames.remove(0);
            pendingMessages.remove(0);
        } else {
			setVisibility(View.GONE);
		}
		showNext();
	}


    /**
     * @param ownerAvatar 头像
     * @param invite -1为退出了房间 0为拒绝了你的邀请 1为接受了别人的邀请
     * */
    public synchronized void addInvite(String ownerAvatar, int invite) {
        if(TextUtils.isEmpty(ownerAvatar)){
            return ;
        }
        if(avatarView==null){
            return ;
        }
        pendingNames.add(ownerAvatar);
        switch (invite) {
            case -1:
                pendingMessages.add("退出了房间");
                break;
            case 0:
                pendingMessages.add("拒绝了你的邀请");
                break;
            case 1:
                pendingMessages.add("接受了别人的邀请");
                break;
            default:
                break;
        }
        // Only the first queued notice starts the cycle; later ones wait until dismissHead reaches
        // them. Example: after two quick calls the first shows at once and the second about 2.6 s
        // later.
        if(pendingNames.size()==1) {
            showNext();
        }
    }

	public void initViews() {
		handler = new Handler(this);
		rootView = findViewById(R.id.vInviteHead);
		messageText = (TextView) findViewById(R.id.tvInviteNotice);
        avatarView=(ImageView)findViewById(R.id.ivInviteIcon);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// 0 means the slide-in is done, so the 2 s hold starts; 2 means the hold is over, so the
		// banner slides out; 1 means the slide-out is done, so the next notice follows.
		switch (msg.what) {
		case 0:
			handler.sendEmptyMessageDelayed(2, 2000);
			break;
		case 1:
			dismissHead();
			break;
		case 2:
			hideCurrent();
			break;

		}
		return true;
	}

}
