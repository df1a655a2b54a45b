/*
 * Shows the list of activity award winners in a pull-to-refresh list with loading, content and
 * empty states. onCreate shows the loading state and asks the game module for page 1, passing
 * itself as the listener. onResult does not read the response: it reads the shared newAwardList
 * held by the game module, then fills the adapter or shows the empty state. Pull-to-refresh asks
 * for page 1 again, and load-more asks for that list's next page.
 */
package com.jalrovan.mumu.ui.plaza.awards;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;

public class ActionRewardActivity extends BaseActivity implements ResultListener, PullRefreshListener {

    private ExListView listView;
    private RewardAdapter adapter;
    private CustomStatusListView statusListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zone_chathistory_activity);
        showBackButton(R.id.linearLayout_back);
        setTitleText("活动中奖清单");

        statusListView = (CustomStatusListView) findViewById(R.id.listView_status);
        listView = statusListView.getListView();
        // The adapter starts with no list; rows arrive only through setList in onResult.
        adapter = new RewardAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(false);
        listView.setPullRefreshListener(this);

        statusListView.showLoading();
        ModuleHub.getGameModule().requestAwardNew(1, this);
    }

    @Override
    public void onResult(Response response) {
        PagedList pagedList = ModuleHub.getGameModule().getHolder().newAwardList;
        if (pagedList.getAll().size() > 0) {
            adapter.setList(pagedList.getAll());
            listView.finishLoading(pagedList.hasMore());
            statusListView.showContent();
        } else {
            listView.stopLoading();
            statusListView.showEmpty("暂时还没有活动中奖清单");
            // The empty state is centered and given full width, full height and weight 1, so the
            // empty message fills the space left in its LinearLayout parent.
            statusListView.setGravity(Gravity.CENTER);
            statusListView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }

        // Runs after either branch, so a last page or an empty result also stops the loading
        // indicator and turns load-more off.
        if (!pagedList.hasMore()) {
            listView.stopLoading();
            listView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        ModuleHub.getGameModule().requestAwardNew(1, this);
    }

    @Override
    public void onLoadMore() {
        PagedList pagedList = ModuleHub.getGameModule().getHolder().newAwardList;
        // The page number comes from the same shared list that onResult reads, so it follows
        // whatever pages that list already holds.
        ModuleHub.getGameModule().requestAwardNew(pagedList.getNextPage(), this);
    }

}
