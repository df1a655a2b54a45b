/*
 * Panel for choosing the player's plane. The plane list depends on the profile's gender, and both
 * a pager of PlaneFragments and a PlaneIndicatorBar start on the plane matching the player's
 * current flag in the game state. Confirming passes the plane on the current page to the listener,
 * if set, and asks the status module to choose it. onResult then closes the panel through
 * PlaneDismissListener on success, or shows the server message and runs PlaneCloseListener after a
 * delay of 1000 on failure.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.gender.Gender;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.game.bean.GameRoom;
import com.jalrovan.mumu.ui.game.flightGame.Adapter.SelectPlaneAdapter;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.PlaneType;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HomeSelectPlaneDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ResultListener,
		ViewClickCallback {

	private ViewPager pager;
	private LinearLayout container;
	private CustomImageGameButton confirmButton; // 发起选择飞机的请求
	/**
	 * Page order of the pager; onClick indexes this list with the pager's current item.
	 */
	private ArrayList planes;
	private SelectPlaneAdapter adapter;
	PlaneIndicatorBar planeSelector;

	private PlaneSelectListener listener;

	EdgeEffectCompat leftEdge;
	EdgeEffectCompat rightEdge;

	public HomeSelectPlaneDialog() {
		super();
		setContent(R.layout.home_select_plane_layout_content, this);
	}

	@Override
	public void onContentViewCreated(View v) {
		initViews();
	}

	public void initViews() {
		pager = (ViewPager) findChildView(R.id.home_select_planePager);
		container = (LinearLayout) findChildView(R.id.home_select_planeIconSelector);
		confirmButton = (CustomImageGameButton) findChildView(R.id.home_select_chooseMyselfButton);

		// Any sex other than Gender.Man gets the woman plane list.
		if (ModuleHub.getCenterModule().getProfile().getEnumSex() == Gender.Man) {
			planes = PlaneType.getManTypes();
		} else {
			planes = PlaneType.getWomanTypes();
		}

		ArrayList fragments = new ArrayList();
		GameRoom gameRoom = ModuleHub.getStatusModule().getState().gameInfo;
		int index = 0;
		for (int i = 0; i < planes.size(); i++) {
			PlaneType type = (PlaneType) planes.get(i);
			if (gameRoom.getUserStatus().flag == type.typeId) {
				// The plane matching the current flag becomes the start page. With no match the
				// pager starts at 0, and with several matches the last one wins.
				index = i;
			}
			fragments.add(new HomeSelectPlaneDialog$PlaneFragment(type));
		}
		// 反射拿到 ViewPager 左右边缘效果
		try {
			Class clz2 = pager.getClass();
			// getDeclaredField throws instead of returning null, so a missing field is caught and
			// both edge fields stay null.
			Field left = clz2.getDeclaredField("mLeftEdge");
			Field right = clz2.getDeclaredField("mRightEdge");
			if (left != null && right != null) {
				left.setAccessible(true);
				right.setAccessible(true);
				leftEdge = (EdgeEffectCompat) left.get(pager);
				rightEdge = (EdgeEffectCompat) right.get(pager);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter = new SelectPlaneAdapter(getFragmentManager(), fragments);
		pager.setAdapter(adapter);
		pager.setCurrentItem(index);
		// Keeps two pages on each side of the current one alive.
		pager.setOffscreenPageLimit(2);
		pager.setOnPageChangeListener(pageListener);

		planeSelector = new PlaneIndicatorBar(this, getActivity(), planes);
		container.addView(planeSelector);
		// The indicator bar is built from the same list, so its index lines up with the pager's.
		planeSelector.setSelectedIndex(index);

		confirmButton.setOnClickListener(this);
	}

	private OnPageChangeListener pageListener = new PlanePageListener(this);

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			LoadingDialog.runAfter(400, new PlaneDismissListener(this));
		} else {
			LoadingDialog.updateMessage(response.getMessage());
			LoadingDialog.runAfter(1000, new PlaneCloseListener(this));
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.home_select_chooseMyselfButton) {
			PlaneType type = (PlaneType) planes.get(pager.getCurrentItem());
			if (listener != null) {
				// The listener hears the choice before the server request is sent, so it is told
				// even if the request later fails.
				listener.onPlaneSelected(type);
			}
			LoadingDialog.showLoading(getActivity(), "请稍等");
			ModuleHub.getStatusModule().choosePlane(type.typeId, this);
		}
	}
}
