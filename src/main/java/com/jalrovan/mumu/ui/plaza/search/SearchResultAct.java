/*
 * Search results screen. It reads the discover module's shared search state to choose between a
 * paged search by conditions and a lookup by the hash string. onCreate builds the list and then
 * sends the first request. Every reply reaches onResult, which appends it to the PagedList and
 * redraws the whole list. Pull-up asks for further pages only for condition searches. Tapping a
 * row opens that user's profile.
 */
package com.jalrovan.mumu.ui.plaza.search;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.api.ApiState;
import com.jalrovan.mumu.module.api.UserList;
import com.jalrovan.mumu.module.api.UserProfile;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 搜索用户结果页面
 *
 */
public class SearchResultAct extends BaseActivity implements AdapterView.OnItemClickListener, ResultListener, PullRefreshListener {

    /** 状态列表 */
    private CustomStatusListView statusList;
    /** 自定义Listview 控件 */
    private ExListView listView;
    /** Listview数据适配器 */
    private SearchResultAdapter adapter;
    /** 数据列表 */
    private PagedList data = new PagedList();

    /** 性别标识 */
    private int sexType = 1;

    /**
     * 初始化列表控件
     */
    private void initListView() {
        statusList = (CustomStatusListView) findViewById(R.id.all_statuslist);
        listView = statusList.getListView();

        adapter = new SearchResultAdapter(this, null);
        listView.setAdapter(adapter);
        // Pull-down is switched off, which is why onRefresh has nothing to do.
        listView.setRefreshEnabled(false);

        // 针对id搜索用户结果不需要分页显示
        ApiState state = ModuleHub.getDiscoverModule().getSearchState();
        if (UserList.idKey == state.token) {
            listView.setLoadMoreEnabled(false);
        }

        listView.setOnPullListener(this);
        listView.setOnItemClickListener(this);

        statusList.showLoading();

        // 获取性别标识
        if (ModuleHub.getCenterModule().getProfile().getSex() == 1) {
            // Any profile sex other than 1 becomes 2. sexType is then sent as the first argument
            // of every condition search.
            sexType = 1;
        } else {
            sexType = 2;
        }
    }

    /**
     * 搜索发现模块用户结果函数
     */
    private void loadSearchResult() {
        ApiState apiSate = ModuleHub.getDiscoverModule().getSearchState();
        // The token chooses the query. conditionKey asks for page 1 with the stored filters, and
        // idKey looks the user up by hash. Any other token shows the empty message without sending
        // a request.
        if (UserList.conditionKey == apiSate.token) {
            ModuleHub.getDiscoverModule().searchUsers(sexType, apiSate.status, apiSate.count, apiSate.channelId, apiSate.whisperId, 1, this);
        } else if (UserList.idKey == apiSate.token) {
            ModuleHub.getDiscoverModule().searchUserByName(apiSate.hash, this);
        } else {
            statusList.showEmpty("\u6ca1\u6709\u641c\u7d22\u5230\u7b26\u5408\u6761\u4ef6\u7684\u7528\u6237");
        }
    }

    /**
     * 回调方法
     */
    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            UserList list = (UserList) response.getData();
            // The reply wraps its rows. Only getPageData goes into the store, which keeps the page
            // bookkeeping that hasMore and getNextPage depend on.
            data.addPage(list.getPageData());
            if (data.getAll().size() > 0) {
                adapter.setList(data.getAll());
                ApiState state = ModuleHub.getDiscoverModule().getSearchState();
                // For an id lookup, pull-up is switched off again here, even if the store reports
                // more pages.
                if (UserList.idKey == state.token) {
                    listView.setLoadMoreEnabled(false);
                } else {
                    listView.setLoadMoreEnabled(data.hasMore());
                }
                // stopRefresh ends the pull-up spinner after a page has been added.
                listView.stopRefresh();
                statusList.showContent();
            } else {
                statusList.showEmpty("\u6ca1\u6709\u641c\u7d22\u5230\u7b26\u5408\u6761\u4ef6\u7684\u7528\u6237");
            }
        } else {
            // A failed reply shows the error state even when earlier pages are already on screen.
            statusList.showError();
        }
    }

    /**
     * 下拉刷新回调函数
     */
    @Override
    public void onRefresh() {
    }

    /**
     * 上拉加载更多时回调函数
     */
    @Override
    public void onLoadMore() {
        ApiState apiSate = ModuleHub.getDiscoverModule().getSearchState();
        if (UserList.conditionKey == apiSate.token) {
            // Later condition pages reuse the same stored filters and sexType. Only the page
            // number changes, and it is taken from the store.
            ModuleHub.getDiscoverModule().searchUsers(sexType, apiSate.status, apiSate.count, apiSate.channelId, apiSate.whisperId, data.getNextPage(), this);
        } else if (UserList.idKey == apiSate.token) {
            // An id search never asks for more pages. Pull-up is simply switched off.
            listView.setLoadMoreEnabled(false);
        }

    }

    /**
     * 页面创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_result);

        showBackButton(R.id.btn_back);
        setTitleText("\u641c\u7d22\u7528\u6237");

        setTransitionAnims(R.anim.slide_right_enter, R.anim.slide_left_exit);

        // initListView has to run before loadSearchResult, because onResult uses listView, adapter
        // and statusList as soon as a reply arrives.
        initListView();

        loadSearchResult();
    }

    /**
     * 列表项点击事件
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item is taken from the list's own adapter. A null item is ignored, so nothing is
        // opened.
        UserProfile profile = (UserProfile) ((Adapter) parent.getAdapter()).getItem(position);
        if (profile != null) {
            ActivityNavigator.openUserInfo(this, profile.getUid());
        }
    }

}
