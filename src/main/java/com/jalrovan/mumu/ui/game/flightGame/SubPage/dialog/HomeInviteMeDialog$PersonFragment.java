/*
 * Pager page showing one incoming team invite. It shows the sender's avatar, loaded through the
 * zone module, and a text line built from the nickname, a gender tag and an invite notice.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.game.bean.ChatMessage;

public class HomeInviteMeDialog$PersonFragment extends BaseFragment {

	private ChatMessage invite;

	public HomeInviteMeDialog$PersonFragment(ChatMessage invite) {
		this.invite = invite;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		inflateView(R.layout.home_partner_slider_center_layout_content);
		ImageView iconImg = (ImageView) findView(R.id.home_partner_avatarImage);
		ModuleHub.getZoneModule().loadImage(iconImg, invite.avatar, 200);
		TextView text = (TextView) findView(R.id.home_partner_slider_nameText);
		// Only gender 1 gets the male tag; every other value is shown as female.
		String sex = invite.getGender() == 1 ? "(男)" : "(女)";
		// Example: nickname A with gender 1 gives "A(男)" on the first line and the invite notice
		// on the second.
		text.setText(invite.nickname + sex + "\n" + "邀请您组队");
		return getRootView();
	}
}
