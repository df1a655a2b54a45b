/*
 * Matchmaking panel that shows the player's own avatar and nickname while it waits for a partner.
 * setMatchData stores the matched user's JSON. refreshStatus then shows the partner's nickname and
 * avatar, swaps the cancel button for the start button, and closes the panel after a delay of 2000
 * through MatchDismissListener. Cancelling shows a loading dialog and calls loadAsViewer, and any
 * reply then closes the panel through MatchCancelListener.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomImageButton;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.center.profile.UserDetail;

import org.json.JSONObject;

public class HomeMatchDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ResultListener, ViewClickCallback {
	private CustomImageButton closeButton;
	private CustomImageGameButton cancelButton;
	private CustomImageGameButton confirmButton;
	private ImageView avatarView;
	private ImageView partnerAvatar;
	private TextView nameText;
	private TextView statusText;
	private UserDetail matchInfo; //自己的信息
	private View searchingView;
	private CustomFrameLayout frame;
	private JSONObject matchData; //匹配上的用户信息

	public HomeMatchDialog() {
		super();
		setContent(R.layout.home_match_layout_content, this);
	}
	
	@Override
	public void onContentViewCreated(View v) {
		initViews();

		LogUtils.logObject(this);
	}

	public void initViews() {
		matchInfo = ModuleHub.getCenterModule().getProfile();
		
		cancelButton = (CustomImageGameButton) findChildView(R.id.home_match_cancelButton);
		closeButton = (CustomImageButton) findChildView(R.id.home_match_closeButton);
		confirmButton = (CustomImageGameButton) findChildView(R.id.home_match_showStartPoint);

		avatarView = (ImageView) findChildView(R.id.home_match_roleAvatar);
		partnerAvatar = (ImageView) findChildView(R.id.home_match_showAvatar);
		nameText = (TextView) findChildView(R.id.home_match_roleNameText);
		statusText = (TextView) findChildView(R.id.home_match_notificationText);
		searchingView = findChildView(R.id.home_match_showSearching);
		frame = (CustomFrameLayout) findChildView(R.id.home_match_buttonFrame);
		// The frame shows one of these two buttons at a time, and the cancel button stays until a
		// match arrives.
		frame.setVisibleIds(new int[] { R.id.home_match_cancelButton, R.id.home_match_showStartPoint });
		frame.showChild(R.id.home_match_cancelButton);
		
		ModuleHub.getZoneModule().loadImage(avatarView, matchInfo.getIcon(), 200);
		nameText.setText(matchInfo.getNickName());
		// Applies any match data that setMatchData stored before the views existed.
		refreshStatus();

		cancelButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Success and failure are handled the same way: MatchCancelListener runs after the delay of
	 * 300 in either case.
	 */
	@Override
	public void onResult(Response response) {
		// 正在取消
		LoadingDialog.runAfter(300, new MatchCancelListener(this));
	}

	public void setMatchData(JSONObject data) {
		this.matchData = data;
		// Before onContentViewCreated the views are null, so refreshStatus changes nothing on
		// screen and initViews applies the stored data later.
		refreshStatus();
	}

	public void refreshStatus() {
		// Without match data nothing changes, so the searching state from the layout stays.
		if (matchData != null) {
			// optString does not throw on a missing key, unlike getString.
			String nickname = matchData.optString("nickname");
			String avatar = matchData.optString("avatar");
			// This branch runs only when a view is missing. It shows the searching text only when
			// statusText and searchingView exist but partnerAvatar does not.
			if (statusText == null || partnerAvatar == null) {
				if (statusText != null && searchingView != null) {
					statusText.setText("搜索中");
					searchingView.setVisibility(View.VISIBLE);
				}
			} else {
				statusText.setText(nickname);
				ModuleHub.getZoneModule().loadImage(partnerAvatar, avatar, 200);
				searchingView.setVisibility(View.GONE);
				frame.showChild(R.id.home_match_showStartPoint);
				// Each call that reaches this line schedules its own dismiss, so two setMatchData
				// calls with data schedule two dismisses.
				DelayUtil.runDelayed(new MatchDismissListener(this), 2000);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.home_match_cancelButton) {
			LoadingDialog.showLoading(getActivity(), "取消中..");
			// This dialog is passed as the listener, so the reply comes back through onResult.
			ModuleHub.getStatusModule().loadAsViewer(this);
			// 正在取消
		} else if (view.getId() == R.id.home_match_closeButton) {
			// 关掉匹配框
			dismiss();
		} else if (view.getId() == R.id.home_match_showStartPoint) {
			// 关掉匹配框
			dismiss();
		}
	}
}
