/*
 * Screen listing who gave the user luck points. onCreate wires the views, shows the luck value
 * from user info, then requests page 1. FirstPageCallback and MorePageCallback write their results
 * back into the package-visible fields. Pull-to-refresh is off, and pull-up load-more fetches the
 * next page tracked by luckData.
 */
package com.jalrovan.mumu.ui.personalcenter.myluck;

import android.os.Bundle;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;

public class MyLuckActivity extends BaseActivity implements PullRefreshListener {

    CustomFrameLayout frameLayout;
    TextView luckText;
    TextView countText;
    CustomStatusListView statusList;
    ExListView listView;
    LuckAdapter adapter;
    /**
     * Accumulates the loaded pages; its getNextPage and hasMore drive paging.
     */
    PagedList luckData = new PagedList();

    private void initViews() {
        frameLayout = (CustomFrameLayout) findViewById(R.id.frame_layout);
        // The frame switches among these four child layouts through showChild: content, no data,
        // loading and error.
        int[] ids = new int[] {R.id.content_layout, R.id.no_data_layout, R.id.sync_data_layout, R.id.error_layout};
        frameLayout.setVisibleIds(ids);
        luckText = (TextView) findViewById(R.id.total_luck);
        countText = (TextView) findViewById(R.id.total_users);

        statusList = (CustomStatusListView) findViewById(R.id.status_list);
        listView = statusList.getListView();
        // Starts with no list; FirstPageCallback supplies one through setList.
        adapter = new LuckAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(false);
        listView.setRefreshListener(this);
    }

    private void showLuckValue() {
        // Shown at once from cached user info; FirstPageCallback later replaces it with the value
        // from the server.
        luckText.setText(String.valueOf(ModuleHub.getCenterModule().getUserInfo().getLuck()));
    }

    private void loadFirstPage() {
        frameLayout.showChild(R.id.sync_data_layout);
        // Requests page 1 with 6 items per page.
        ModuleHub.getCenterModule().loadLuckList(new FirstPageCallback(this), 1, 6);
    }

    private void loadMorePage() {
        // Uses the same page size of 6 as the first page, so the two calls must stay in step.
        ModuleHub.getCenterModule().loadLuckList(new MorePageCallback(this), luckData.getNextPage(), 6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_myluck_activity);

        showBackButton(R.id.back_button);
        setTitleText("幸运值");

        initViews();
        showLuckValue();
        loadFirstPage();
    }

    /**
     * Refresh is disabled in initViews, so this has nothing to do.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        loadMorePage();
    }
}
