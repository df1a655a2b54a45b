/*
 * Plaza user list with pull-to-refresh and load-more, backed by the status module's plazaUsers
 * PagedList cache. Every load goes through loadPlazaUsers with this panel as listener, whether it
 * comes from the constructor, refresh, onRefresh or onLoadMore. onResult appends the returned page
 * to the cache and rebinds the adapter to the cache's full list. An empty result or a failed
 * request hides the list and shows the empty view.
 */
package com.jalrovan.mumu.ui.plaza;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.game.bean.UsersPage;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 游戏广场中显示的用户列表面板
 */
public class PlazaListPanel extends BaseView implements View.OnClickListener,
        ResultListener, PullRefreshListener {
    private CustomStatusListView statusListView;
    private ExListView listView;
    private PlazaListAdapter adapter;
    private LinearLayout emptyView;
    private Button refreshButton;

    /**
     * 初始化布局
     *
     * @param context 上下文
     */
    public PlazaListPanel(Context context) {
        super(context);
        setLayout(R.layout.plaza_list_panel);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The adapter starts with a null list; the first successful onResult supplies one.
        adapter = new PlazaListAdapter(this, getContext(), null);
        statusListView = (CustomStatusListView) findViewById(R.id.statusListView);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        refreshButton = (Button) findViewById(R.id.refreshButton);

        // The empty view stays hidden and loading shows until the first reply decides between list
        // and empty view.
        emptyView.setVisibility(View.GONE);
        listView = statusListView.getListView();
        listView.setPullListener(this);
        listView.setAdapter(adapter);
        statusListView.showLoading();

        ModuleHub.getStatusModule().loadPlazaUsers(1, this);
        refreshButton.setOnClickListener(this);
    }

    @Override
    public void onResult(Response res) {
        if (res.isSuccess()) {
            statusListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            UsersPage page = (UsersPage) res.getData();
            // The cache belongs to the status module rather than this panel, and the adapter
            // always gets getAll(), never just the new page.
            PagedList myList = ModuleHub.getStatusModule().getCache().plazaUsers;
            myList.addPage(page.getPage());
            if (myList.getAll().size() > 0) {
                statusListView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapter.setList(myList.getAll());
                // hasMore controls whether ExListView offers load-more, and stopRefresh ends a
                // pull-refresh in progress.
                listView.setHasMore(myList.hasMore());
                listView.stopRefresh();
                statusListView.showList();
            } else {
                statusListView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            statusListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        ModuleHub.getStatusModule().loadPlazaUsers(1, this);
    }

    @Override
    public void onLoadMore() {
        PagedList myList = ModuleHub.getStatusModule().getCache().plazaUsers;
        // getNextPage comes from the cache, so the page number advances only as onResult adds
        // pages.
        ModuleHub.getStatusModule().loadPlazaUsers(myList.getNextPage(), this);
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        ModuleHub.getStatusModule().loadPlazaUsers(1, this);
    }

    @Override
    public void onClick(View v) {
        // refreshButton is the only view registered here, so its click opens self-play games
        // rather than reloading.
        ActivityNavigator.openSelfPlayGames(getContext());
    }
}
