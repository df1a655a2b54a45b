/*
 * Personal center fragment. When it is created, it shows a loading dialog. If ModuleHub already
 * holds the user detail, it builds its three panels at once; otherwise it registers itself as the
 * hub listener and builds them in onResult on success. A sex value of 1 selects ProfileHeaderPanel
 * and PursuitPanel, and any other value selects UserInfoView and PersonalCenterView; both cases
 * add MenuPanel. Change events refresh the panels. Two throttles limit the daily reward request
 * and the module refreshes that run when the fragment is created, shown or resumed.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.share.Throttle;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.profile.UserDetail;

import java.util.ArrayList;
import java.util.Map;

/**
 * 个人中心界面
 */
public class CenterFragment extends BaseFragment implements EventListener, ResultListener {

	private BaseView panelOne; // 个人信息面板
	private BaseView panelTwo; // 按性别显示的第二个面板
	private BaseView panelThree; // 菜单面板

	private LinearLayout container2; // 所有面板的外层容器
	int visitCount = 0;

	private Throttle dayCheck; // 每日奖励请求的流控，每小时最多一次
	private Throttle hourCheck; // 数据刷新的流控，每分钟最多一次
	/**
	 * 显示初始化面板捏~
	 */
	private void buildPanels() {
		UserDetail uDetail = ModuleHub.getInstance().getAppModule();
		// The panel classes are chosen once, from the sex value at the first build. refreshPanels
		// later casts them according to the current sex, so the two must agree or the casts fail.
		if (uDetail.getSex() == 1) { //我是男票~
			if (panelOne == null) {
				panelOne = new ProfileHeaderPanel(getActivity(), uDetail);
				panelTwo = new PursuitPanel(getActivity(), uDetail);
				panelThree = new MenuPanel(getActivity(), uDetail);
			}
			// Panels are added only while the container is empty, so repeated builds, such as a
			// later successful onResult, do not add duplicate child views.
			if(container2.getChildCount() <= 0){ //当前容器中显示的面板个数为0时
				container2.removeAllViews();
				container2.addView(panelOne.getContentView());
				container2.addView(panelTwo.getContentView());
				container2.addView(panelThree.getContentView());
			}
			// A refresh runs on every build, so panels created earlier still show the latest
			// detail.
			refreshPanels(uDetail);
		} else { //我是女票~
			if (panelOne == null) {
				panelOne = new UserInfoView(getActivity(), uDetail);
				panelTwo = new PersonalCenterView(getActivity(), uDetail);
				panelThree = new MenuPanel(getActivity(), uDetail);
			}
			
			if(container2.getChildCount() <= 0){ //当前容器中显示的面板个数为0时
				container2.removeAllViews();
				container2.addView(panelOne.getContentView());
				container2.addView(panelTwo.getContentView());
				container2.addView(panelThree.getContentView());
			}

			refreshPanels(uDetail);
		}
		// Closes the dialog opened in onCreateView, whether the panels were just built or only
		// refreshed.
		LoadingDialog.dismiss();
	}

	/**
	 * 激活面板数据刷新
	 * 
	 * @param uDetail
	 */
	private void refreshPanels(UserDetail uDetail) {
		// Nothing happens before the panels exist or when the detail is null, and panel data is
		// updated only while App.loggedIn is true.
		if (uDetail == null || panelOne == null) return;
		if (App.loggedIn) { // 已登陆
			if (uDetail.getSex() == 1) { //我是男票
				((ProfileHeaderPanel) panelOne).bindData(uDetail);
				((PursuitPanel) panelTwo).refreshData(uDetail);
				((MenuPanel) panelThree).refreshItemStatus(uDetail);
			} else {
				((UserInfoView) panelOne).bindData(uDetail);
				((PersonalCenterView) panelTwo).bindData(uDetail);
				((MenuPanel) panelThree).refreshItemStatus(uDetail);
			}
		}
	}

	/**
	 * 注册个人信息、余额和诚信度变化的事件
	 */
	private void registerEvents() {
		// Each of these three events reaches onEvent below, with this fragment as the listener.
		handleRequest(EventType.MT_MyInfo_Change, this);
		handleRequest(EventType.MT_Balance_Change, this);
		handleRequest(EventType.MT_Honesty_Change, this);
	}
    /**
     * 请求每日奖励
     */
	private void requestEveryday(){
		// The listener shows the sign-in reward dialog only when the response succeeds and its
		// stat is 1.
		ModuleHub.getInstance().loadEverydayPrize(new EverydayRewardListener(this));
	}
	@Override
	public void onEvent(EventType type, ValueHolder object) {
		switch (type) {
		// Only the menu panel's gold coin text changes, and it reads the current value from the
		// hub rather than from the event.
		case MT_Balance_Change:
			if(panelThree != null){
				MenuPanel menuPanel = (MenuPanel) panelThree;
				menuPanel.updateGoldcoinText(ModuleHub.getInstance().getAppModule().getGoldcoin());
			}
			break;
		case MT_MyInfo_Change:
			if (panelOne == null) return;
			refreshPanels(ModuleHub.getInstance().getAppModule());
			break;
		case MT_Honesty_Change:
			// The event value is a map. now_level is parsed from its string form, so parseInt
			// throws NumberFormatException when that entry is missing or not numeric.
			Map<?, ?>map = (Map<?, ?>) object.getValue();
			int nowLevel = Integer.parseInt(String.valueOf(map.get("now_level")));
			ArrayList list = (ArrayList<?>) map.get("honesty_list");
			if(list != null && list.isEmpty() == false){
				// The level-up dialog is posted 1*1000 = 1000 ms later through a new Handler, and
				// only when honesty_list has at least one entry.
				new Handler().postDelayed(new LevelUpRunnable(this, nowLevel, list), 1*1000);
			}
			break;
		}
	}

	@Override
	public void onResult(Response response) {
		// A failed load leaves the panels unbuilt and only closes the loading dialog.
		if (response.isSuccess()) {
			buildPanels();
		} else {
			LoadingDialog.dismiss();
		}
	}
	
	public void initView(){
		// container2 must be set before buildPanels runs, because buildPanels adds the panel views
		// to it.
		container2 = (LinearLayout)findView(R.id.container2);
		setTitle("个人中心");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// New throttles are created with each view creation, so the limits of an earlier view do
		// not carry over.
		dayCheck = new Throttle();
		hourCheck = new Throttle();
		handleRequest(EventType.MT_App_IMStatus, this);
		View view = inflateView(R.layout.info_center);
		initView();

		LoadingDialog.show(getActivity(), "加载中");

		// With no user detail yet, the fragment waits as the hub listener; onResult then builds
		// the panels, or on failure only closes the dialog.
		if (ModuleHub.getInstance().getAppModule() == null) {
			ModuleHub.getInstance().setListener(this);
		} else {
			buildPanels();
		}

		registerEvents(); // 注册委托
		// 60*60*1000 = 3,600,000 ms, one hour, matching the field comment; onHiddenChanged and
		// onResume share this same throttle and window.
		if(dayCheck.tryAcquire(60*60*1000)){
			requestEveryday(); //请求每日奖励
		}
		ModuleHub.getSettingsModule().refresh(); //刷新未读流

		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(hidden == false){
			// 60 * 1000 = 60,000 ms, one minute. Inside that window, the hub listener is cleared
			// and the settings and security modules refresh.
			if(hourCheck.tryAcquire(60 * 1000)){
				ModuleHub.getInstance().setListener(null);
				ModuleHub.getSettingsModule().refresh(); //刷新未读流
				ModuleHub.getSecurityModule().refresh();
			}
			if(dayCheck.tryAcquire(60*60*1000)){
				requestEveryday(); //请求每日奖励
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Resume while hidden does nothing here; the hidden-to-shown change is handled in
		// onHiddenChanged instead.
		if(isHidden() == false){
			ModuleHub.getInstance().setListener(null);
			if(dayCheck.tryAcquire(60*60*1000)){
				requestEveryday(); //请求每日奖励
			}
		}
	}

}
