/*
 * Shows another user's team state from a UserSummary and offers one action based on it. When the
 * content view is built, the avatar is loaded; a status of 0 or 2 shows the invite button, and any
 * other status shows a notice and the quit button. Invite asks the status module to join that
 * user's area with a FollowResultCallback holding this dialog, while quit only dismisses. setTeam
 * must run before the view is built, because initViews reads team without a null check.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.game.bean.UserSummary;

public class HomeFollowDialog extends BaseDialogFragmentPanel implements
		View.OnClickListener, ViewClickCallback {

	private CustomImageGameButton	acceptButton;
	private CustomImageGameButton	dismissButton;
	private TextView				statusText;
	private TextView				hintText;
	private UserSummary				team;
	private ImageView				avatarImage;
	
	public HomeFollowDialog(){
		setContent(R.layout.module_flightgame_followdialog, this);
	}
	
	public void initViews(){
		acceptButton = (CustomImageGameButton) findChildView(R.id.button_follow);
		dismissButton = (CustomImageGameButton) findChildView(R.id.button_quit_team);
		statusText = (TextView) findChildView(R.id.msg_text);
		hintText = (TextView) findChildView(R.id.subtitle_text);
		avatarImage = (ImageView) findChildView(R.id.arena_thumb);
		
		ModuleHub.getZoneModule().loadImage(avatarImage, team.getAvatar());
		
		// Statuses 0 and 2 take the invite branch; every other value, such as 1, takes the
		// already-teamed branch.
		if(team.getStatus() == 0 || team.getStatus() == 2){
			statusText.setText("【" + team.getNickname() + "】" + "等待组队中");
			hintText.setVisibility(View.GONE);
			// Only the visible button gets this dialog as its click listener, so the hidden one
			// never reaches onClick.
			acceptButton.setOnClickListener(this);
			dismissButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.VISIBLE);
			acceptButton.setText("邀请组队");
		}else{
			statusText.setText("【" + team.getNickname() + "】" + "已组队");
			hintText.setVisibility(View.VISIBLE);
			hintText.setText("已组队状态不能发起邀请");
			dismissButton.setVisibility(View.VISIBLE);
			dismissButton.setText("放弃组队");
			dismissButton.setOnClickListener(this);
			acceptButton.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.button_follow){
			// The dialog stays open here; the callback receives this dialog, and what happens
			// after the request is left to it.
			ModuleHub.getStatusModule().joinAreaNormal(team.getUid(), new FollowResultCallback(this));
		}else if(v.getId() == R.id.button_quit_team){
			dismiss();
		}
	}

	@Override
	public void onContentViewCreated(View v) {
		initViews();
	}
	
	public void setTeam(UserSummary t){
		this.team = t;
	}

}
