/*
 * Confirmation dialog for ending the current team. It shows the teammate's plane, avatar and
 * nickname from the game state, and on confirm it shows a loading dialog and asks the status
 * module to break the game. The module reports back through onResult, which waits 400 through
 * LoadingDialog.runAfter. DisbandResultCallback then closes the dialog, either at once on success
 * or after showing the error message on failure.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.CustomImageButton;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.BaseDialog;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.game.bean.GameRoom;
import com.jalrovan.mumu.module.game.bean.UserProfile;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.PlaneType;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.PlaneView;

public class DisbandTeamDialog extends BaseDialog implements View.OnClickListener, ResultListener {
	private CustomImageButton closeButton;
	private CustomImageGameButton disbandButton;
	private TextView messageText;
	private TextView hintText;
	private PlaneView planeView;
	private GameRoom gameRoom;

	public DisbandTeamDialog(Context context) {
		super(context);
		setLayoutId(R.layout.hall_disband_team_layout_content);
		// Runs in the constructor after the layout id is set, because findViewById needs that
		// layout.
		setupViews();
	}

	private void setupViews() {
		// Read once at construction, so later changes to the game state are not reflected while
		// this dialog is open.
		gameRoom = ModuleHub.getStatusModule().getState().gameInfo;

		closeButton = (CustomImageButton) findViewById(R.id.hall_disband_closeButton);
		disbandButton = (CustomImageGameButton) findViewById(R.id.hall_disband_closeTeamButton);
		planeView = (PlaneView) findViewById(R.id.hall_disband_planeView_show);
		messageText = (TextView) findViewById(R.id.hall_disband_closeTeamMessage);
		hintText = (TextView) findViewById(R.id.hall_disband_closeTeamTime);

		hintText.setVisibility(View.GONE); // 隐藏提示信息
		disbandButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		UserProfile member = gameRoom.getTeamInfo().getOpponent();
		// With no opponent, the message text and the plane view keep their layout defaults.
		if (member != null) {
			planeView.bindUser(member.uid, member.avatar);
			planeView.setPlaneData(PlaneType.fromTypeId(member.flag));
			messageText.setText("确定解除与 [" + member.nickname + "] 的组队吗?");
		}
	}

	@Override
	public void onResult(Response response) {
		// Replies from breakGame arrive here, because onClick passes this dialog as the listener;
		// the handling is deferred to DisbandResultCallback.
		LoadingDialog.runAfter(400, new DisbandResultCallback(this, response));
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.hall_disband_closeTeamButton) {
			LoadingDialog.showLoading(getContext(), "请稍等");
			ModuleHub.getStatusModule().breakGame(this);
		} else if (view.getId() == R.id.hall_disband_closeButton) {
			dismissDialog();
		}
	}
}
