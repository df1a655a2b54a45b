/*
 * Base for the rank tab pages: a view that receives server replies, with empty onResult, refresh
 * and initViews for subclasses to override as needed.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseView;

public class RankBasePage extends BaseView implements ResultListener {

	public RankBasePage(Context context) {
		super(context);
	}

	@Override
	public void onResult(Response response) {
	}
	
	public void refresh(){
		
	}
	
	public void initViews(){
		
	}
}
