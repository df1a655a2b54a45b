package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.view.View;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.api.CommodityType;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

/**
 * Single shared instance, like HomeBuyCoinDialog, and it uses the same buy layout; it differs only
 * in the commodity type loaded and the callback. A dialog the system recreates on a restore becomes
 * the shared instance, which the purchase callbacks dismiss.
 */
public class HomeBuyTimeDialog extends BaseDialogFragmentPanel implements
		View.OnClickListener, ViewClickCallback {

	public static HomeBuyTimeDialog INSTANCE = new HomeBuyTimeDialog();

	public static HomeBuyTimeDialog getInstance() {
		return INSTANCE;
	}
	
	private CustomImageGameButton closeButton;
	ListView	listView;
	CustomFrameLayout	frameLayout;
	
	public HomeBuyTimeDialog(){
		INSTANCE = this;
		setContent(R.layout.module_flightgame_buycoin, this);
		setSize(0.9, 0.7);
	}
	
	private void initViews(){
		frameLayout = (CustomFrameLayout) findChildView(R.id.match_content_body);
		frameLayout.setVisibleIds(new int[]{R.id.buyflight_listview,R.id.pullToRefreshListView_explayout,R.id.prompt_text});
		// The loading view is shown first; FlightCallback replaces it when the flight commodities
		// load.
		frameLayout.showChild(R.id.pullToRefreshListView_explayout);
		closeButton = (CustomImageGameButton) findChildView(R.id.button_close);
		closeButton.setOnClickListener(this);
		listView = (ListView) findChildView(R.id.buyflight_listview);
		
		ModuleHub.getDiscoverModule().getCommodityList(CommodityType.flight, new BuyTimeResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.button_close){
			dismiss();
		}
		
	}

	@Override
	public void onContentViewCreated(View v) {
		initViews();
	}

}
