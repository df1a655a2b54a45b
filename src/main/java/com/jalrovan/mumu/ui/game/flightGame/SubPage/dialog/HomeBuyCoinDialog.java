/*
 * Shows the coin shop. Once its content view exists, it shows the frame's list-layout child, sets
 * a fixed title and asks the discover module for wallet commodities, passing a
 * BuyCoinResultCallback that holds this dialog. The close button is the only control handled here.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.api.CommodityType;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

/**
 * Single shared instance created when the class loads; callers reach it through getInstance.
 * The constructor is public so the system can recreate the dialog on a restore.
 */
public class HomeBuyCoinDialog extends BaseDialogFragmentPanel implements
		View.OnClickListener, ViewClickCallback {

	/**
	 * Created once when the class loads; a dialog made later through the public constructor is a
	 * different object, and getInstance keeps returning this one.
	 */
	public static HomeBuyCoinDialog INSTANCE = new HomeBuyCoinDialog();

	public static HomeBuyCoinDialog getInstance() {
		return INSTANCE;
	}
	
	private CustomImageGameButton closeButton;
	ListView	listView;
	CustomFrameLayout	frameLayout;
	private TextView				titleText;
	
	public HomeBuyCoinDialog(){
		setContent(R.layout.module_flightgame_buycoin, this);
		setSize(0.9, 0.7);
	}
	
	private void initViews(){
		closeButton = (CustomImageGameButton) findChildView(R.id.button_close);
		closeButton.setOnClickListener(this);
		frameLayout = (CustomFrameLayout) findChildView(R.id.match_content_body);
		frameLayout.setVisibleIds(new int[]{R.id.buyflight_listview,R.id.pullToRefreshListView_explayout,R.id.prompt_text});
		// Starts on the list-layout child; which child shows after the request returns is left to
		// the callback.
		frameLayout.showChild(R.id.pullToRefreshListView_explayout);
		listView = (ListView) findChildView(R.id.buyflight_listview);
		titleText = (TextView) findChildView(R.id.title_text);
		titleText.setText("购买金币");
		
		// Runs on every content-view creation, so each showing issues a fresh request; the
		// callback gets this dialog to act on.
		ModuleHub.getDiscoverModule().getCommodityList(CommodityType.wallet, new BuyCoinResultCallback(this));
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
