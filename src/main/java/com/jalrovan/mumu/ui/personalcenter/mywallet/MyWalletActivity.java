/*
 * Shows the wallet screen: the logged-in user's gold coin balance above a list of wallet goods to
 * buy. onCreate sets up the title bar, whose left button opens the coin log, then the views, and
 * then requests the wallet commodity list. WalletListCallback puts that list into the adapter.
 * showDialog is given the balance-change event type and a WalletBalanceListener, whose onEvent
 * calls updateBalance.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import com.jalrovan.mumu.R;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.api.CommodityType;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomScollListView;

public class MyWalletActivity extends BaseActivity {

	WalletAdapter adapter;
	CustomFrameLayout stateLayout;
	private CustomScollListView listView;
	private TextView balanceView;

	private void loadWalletList() {
		ModuleHub.getDiscoverModule().getCommodityList(CommodityType.wallet,
				new WalletListCallback(this));
	}

	/**
	 * Builds the balance as HTML so the label and amount render in two colors. It reads the value
	 * from the login user on each call instead of holding it.
	 */
	final void updateBalance() {
		String text = "<font color='#666666'>金币余额：</font><font color='#ffae12'>"
				+ ModuleHub.getCenterModule().getLoginUser().getGoldcoin() + "</font>";
		Spanned html = Html.fromHtml(text);
		balanceView.setText(html);
	}

	private void initViews() {
		balanceView = (TextView) findViewById(R.id.wallet_gold);
		stateLayout = (CustomFrameLayout) findViewById(R.id.wallet_Custom);
		listView = (CustomScollListView) findViewById(R.id.wallet_listview);
		// The frame layout switches among the list, no-data and loading children. Loading stays
		// visible until the callback shows one of the other two.
		stateLayout.setVisibleIds(new int[] { R.id.wallet_listview,
				R.id.common_nodata, R.id.common_loading });
		stateLayout.showChild(R.id.common_loading);

		adapter = new WalletAdapter(this, null);
		listView.setAdapter(adapter);
		// An empty ColorDrawable with height 2 leaves a 2-pixel transparent gap between rows
		// instead of a drawn line.
		listView.setDivider(new ColorDrawable());
		listView.setDividerHeight(2);
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnItemClickListener(new WalletItemClickListener(this));
	}

	private void initTitleBar() {
		showBackButton(R.id.back_view);
		setTitleText("我的钱包");
		setLeftButton("收入明细", new OpenCoinLogListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_mywallet_act);
		initTitleBar();
		initViews();
		loadWalletList();
		showDialog(EventType.MT_Balance_Change, new WalletBalanceListener(this));
	}

}
