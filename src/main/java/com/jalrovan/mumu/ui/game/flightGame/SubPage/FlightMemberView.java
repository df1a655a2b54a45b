/*
 * Shows one player row in a user list: avatar, name, age, province, gender icon and plane type,
 * plus one action button chosen from the player's status. bind fills the row from a UserListEntry
 * and keeps it in invite, which the click handler later reads for the uid, nickname and avatar.
 * The team button sends a join request with this view as the ResultListener, so the reply comes
 * back through onResult, while the invite button opens a confirmation dialog instead. Both actions
 * are refused while the current user's team id is non-zero.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.game.bean.UserListEntry;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeInviteDialog;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class FlightMemberView extends BaseView implements OnClickListener, ResultListener {

	private ImageView avatarView = null;
	private TextView nameView = null;
	private TextView ageView = null;
	private TextView cityView = null;
	private PlaneView planeView = null;
	private ImageView genderView = null;
	
	private CustomImageGameButton teamButton = null;
	private CustomImageGameButton inviteButton = null;
	CustomFrameLayout actionFrame = null;
	final UserListPage parent;
	/**
	 * Entry last passed to bind; it is null until then, and every click path reads it.
	 */
	UserListEntry invite = null;
	/**
	 * Current user's profile, reread on each bind so the own-row check compares against the latest
	 * uid.
	 */
	private UserDetail userDetail;

	public FlightMemberView(UserListPage parent, Context context) {
		super(context);
		this.parent = parent;
		setLayout(R.layout.flight_member_layout);
		avatarView = (ImageView) getById(R.id.user_info_avatar_image);
		nameView = (TextView) getById(R.id.user_info_name);
		ageView = (TextView) getById(R.id.user_info_age);
		cityView = (TextView) getById(R.id.user_info_city);
		planeView = (PlaneView) getById(R.id.small_plane_view);
		genderView = (ImageView) getById(R.id.user_info_gender);
		teamButton = (CustomImageGameButton) getById(R.id.team_button);
		inviteButton = (CustomImageGameButton) getById(R.id.invite_button);
		actionFrame = (CustomFrameLayout) getById(R.id.action_button_frame);
		// These six ids are the states the action frame can switch between with showChild.
		actionFrame.setVisibleIds(new int[]{R.id.team_button, R.id.team_button_ok,
				R.id.invite_button, R.id.team_button_wait, R.id.team_button_full, R.id.team_button_expired});
	}

	@Override
	public void onResult(Response response) {
		// The reply is handed to InviteResultCallback after a delay of 300 rather than handled
		// here.
		LoadingDialog.runDelayed(300, new InviteResultCallback(this, response));
	}

    public void bind(UserListEntry user) {
    	invite = user;
    	userDetail = ModuleHub.getCenterModule().getProfile();
		ModuleHub.getZoneModule().loadAvatar(avatarView, user.avatar);
		nameView.setText(user.nickname);
		// Age is shown with a fixed suffix appended.
		ageView.setText(user.age + "岁");
		cityView.setText(user.province);
		// Only the exact label "女" picks the female icon; any other label, including null, shows
		// the male icon.
		if ("女".equals(user.getGenderLabel()))
			genderView.setImageResource(R.drawable.user_gender_female_icon);
		else
			genderView.setImageResource(R.drawable.user_gender_male_icon);
		planeView.setPlaneData(PlaneType.fromTypeId(user.flag));
		
		// Status 0 marks a player who can be acted on: another player with an entry in the status
		// cache shows the waiting state, one with planes shows the team button, and one without
		// shows the invite button, while the current user's own row shows team_button_ok. Status 1
		// shows full and 3 shows expired; for any other status no child is chosen, so the frame
		// keeps what it showed before.
		do {
			if (user.status == 0) {
				if (userDetail.getuId() != user.uid) {
					if (ModuleHub.getStatusModule().getState().cache.get(user.uid) != null)
						actionFrame.showChild(R.id.team_button_wait);
					else if (user.planeNum > 0)
						actionFrame.showChild(R.id.team_button);
					else
						actionFrame.showChild(R.id.invite_button);
					break;
				} else 
					actionFrame.showChild(R.id.team_button_ok);
			} else if (user.status == 1)
				actionFrame.showChild(R.id.team_button_full);
			else if (user.status == 3)
				actionFrame.showChild(R.id.team_button_expired);
		} while (false);
		// Listeners are attached here, so clicks only reach onClick after bind has set invite.
		teamButton.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.team_button) {
			// A non-zero team id means the user already has a team, so a toast is shown and no
			// request goes out.
			if (ModuleHub.getStatusModule().getState().gameInfo.getTeamInfo().getTeamId() != 0) {
				ToastUtils.showText("你已经组队了");
				return;
			}
			// Passing this as the listener routes the server reply to onResult.
			LoadingDialog.show(getContext(), "发出邀请");
			// 发送组队邀请
			ModuleHub.getStatusModule().joinAreaNormal(invite.uid, this);
		} else if (view.getId() == R.id.invite_button) {
			if (ModuleHub.getStatusModule().getState().gameInfo.getTeamInfo().getTeamId() != 0) {
				ToastUtils.showText("你已经组队了");
				return;
			}
			// 显示邀请好友对话框
			HomeInviteDialog dialog = new HomeInviteDialog();
			dialog.setData(invite.nickname, invite.avatar);
			dialog.setListener(new InviteConfirmListener(this));
			// The cast requires this view's context to be a FragmentActivity; any other context
			// throws ClassCastException.
			dialog.showIn((FragmentActivity) getContext());
		} else if (view.getId() == R.id.user_info_avatar_image){
			// 打开用户信息页
			ActivityNavigator.openUserInfo(getContext(), invite.uid);
		}
	}
}
