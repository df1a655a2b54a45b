/*
 * Screen listing the user's pursuers in a paged pull list wrapped in a status view with loading,
 * content, empty and error states. onResume calls loadFirstPage, which resets woorData and
 * requests page 1 through MoreWoorResultCallback; pulling up calls loadNextPage, whose
 * RefreshWoorResultCallback appends later pages. woorData, adapter, listView, exListView and
 * emptyView are package-visible so those callbacks and the item-click listeners update them
 * directly. Tapping headerLayout asks to add a pursuer, and the title button starts the
 * pursuit-message flow.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.share.DelayUtil;

/**
 * 我的追求者
 */
public class MyWoorActivity extends BaseActivity implements View.OnClickListener, PullRefreshListener {

    private RelativeLayout headerLayout;
    private BadgeView pursueBadge,canAddBadge;

    /**
     * Accumulates the loaded pages; getNextPage supplies the page number for loadNextPage and
     * hasMore gates load-more.
     */
    PagedList woorData = new PagedList();
    WoorFriendAdapter adapter;
    CustomStatusListView listView;
    ExListView exListView;
    View emptyView;

    private void initViews() {
        listView = (CustomStatusListView) findViewById(R.id.status_scroll_view);
        exListView = listView.getListView();
        headerLayout = (RelativeLayout) findViewById(R.id.mumu_select_interest_crown);
        // The adapter starts with no list; the result callbacks fill it through setList.
        adapter = new WoorFriendAdapter(this, null);
        exListView.setAdapter(adapter);
        exListView.setOnItemClickListener(itemClickListener);
        exListView.setPullRefreshListener(this);
        // Pull-down refresh starts disabled; the list is reloaded in onResume instead.
        exListView.setPullRefreshEnable(false);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        canAddBadge = (BadgeView) findViewById(R.id.mywoor_can_add_hint);
        // Each badge is bound to the settings module's state for its UnreadTabType.
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.can_addLucky, canAddBadge);
        pursueBadge = (BadgeView) findViewById(R.id.mywoor_pursue_no_deal_hint);
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.pursue_nodeal, pursueBadge);
    }

    private void bindListeners() {
        headerLayout.setOnClickListener(this);
    }

    private void initTitle() {
        showBackButton(R.id.title_layout);
        setTitleText("我的追求者");
        setLeftButton("追求消息", new LoadMoreClickListener(this));
    }

    @Override
    public void onRefresh() {
        DelayUtil.runDelayed(new DelayedRefreshRunnable(this), 500);
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Runs on every onResume and from onRefresh; resetting first keeps page 1 from being appended
     * after pages already loaded.
     */
    public void loadFirstPage() {
        woorData.reset();
        // The last two arguments fill the same page and size slots as in loadNextPage, here page 1
        // with 6 per page; the leading value is 0 here and 1 there.
        ModuleHub.getCenterModule().requestPursuers(new MoreWoorResultCallback(this), 0, 1, 6);
    }

    public void loadNextPage() {
        ModuleHub.getCenterModule().requestPursuers(new RefreshWoorResultCallback(this), 1, woorData.getNextPage(), 6);
    }

    AdapterView.OnItemClickListener itemClickListener = new MyWoorItemClickListener(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mumu_select_interest_crown:
                // With no pursuers loaded the add request is not sent; only a toast appears.
                if (woorData.getAll().size() <= 0) {
                    ToastUtils.showText("你还没有追求者哦");
                } else {
                    ModuleHub.getCenterModule().requestAddWoor(new AddWoorResultCallback(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_woor);
        initViews();
        initTitle();
        // The loading state stays until DelayedMoreWoorUpdater switches to content, empty or
        // error.
        listView.showLoading();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate reloads the list every time the screen comes back
        // to the front.
        loadFirstPage();
    }
}
