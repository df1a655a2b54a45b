/*
 * Pager page that shows one plane type, given at construction, with the current user's id and
 * avatar from the center module bound to the plane view.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.PlaneType;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.PlaneView;

public class HomeSelectPlaneDialog$PlaneFragment extends BaseFragment {
	private PlaneType plane;

	public HomeSelectPlaneDialog$PlaneFragment(PlaneType plane) {
		this.plane = plane;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		inflateView(R.layout.home_select_plane_all_layout_content);

		UserDetail userDetail = ModuleHub.getCenterModule().getProfile();
		PlaneView planeView = (PlaneView) findView(R.id.home_select_planeView_show);
		// The plane comes from the constructor and the user comes from the profile, so every page
		// shows the same user on a different plane.
		planeView.setPlaneData(plane);
		planeView.bindUser(userDetail.getuId(), userDetail.getIcon());
		return getRootView();
	}
}
