/*
 * Builds the "my friends" invite panel and asks the status module for invitable users as soon as
 * it is constructed. Pull-to-refresh repeats the same request. Matching responses are handed to
 * FriendListLoadCallback after a delay, and that callback fills the list and updates the shared
 * tab text.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;

// 请求可邀请的好友列表，结果返回后延迟刷新列表及状态布局
public class FriendListView extends BaseView implements ResultListener, PullRefreshListener{
	/**
	 * Package-private so FriendListLoadCallback can switch between the list, loading and empty
	 * children.
	 */
	CustomFrameLayout stateLayout;
	TextView emptyView;
	ExListView listView;
	FriendInviteAdapter adapter;

	public FriendListView(Context context){
		super(context);
		setLayout(R.layout.flight_home_my_friend_panel); 
		initViews();
	}
	
	private void initViews() {
        emptyView = (TextView) this
                .findViewById(R.id.tv_empty);
        stateLayout = (CustomFrameLayout) findViewById(
                R.id.ll_friend_list_view);
        // Declares the three children this layout can switch between. showChild calls below use
        // only these ids.
        stateLayout.setVisibleIds(new int[]{R.id.lv_friendinvite ,
                R.id.gp_loading,R.id.tv_empty});
        listView = (ExListView) this.findViewById(
                R.id.lv_friendinvite);
        // Divider height is 2 pixels, drawn with a ColorDrawable created without a colour.
        listView.setDivider(new ColorDrawable());
        listView.setDividerHeight(2);
        listView.setPullRefreshListener(this);
        // Paging is off, so onLoadMore is never needed.
        listView.setLoadMoreEnabled(false);
        adapter = new FriendInviteAdapter(this,getContext());

        // The loading child is shown before the request starts, so it stays visible until the
        // delayed callback chooses the list or empty view.
        stateLayout.showChild(R.id.gp_loading);
        ModuleHub.getStatusModule().loadInviteUsers(this);
	}

	@Override
	public void onResult(Response response) {
		// This listener may receive other APIs' responses. Only inviteUser results are handled.
		if(response.getApi() == ServerApi.inviteUser){
			// The 300 ms delay runs before the list and state layout are updated.
			DelayUtil.runDelayed(new FriendListLoadCallback(this,response), 300);
		}
	}

	@Override
	public void onRefresh() {
		// Reuses the initial request. The result arrives through onResult like the first load.
		ModuleHub.getStatusModule().loadInviteUsers(this);
	}

	@Override
	public void onLoadMore() {
	}
}
