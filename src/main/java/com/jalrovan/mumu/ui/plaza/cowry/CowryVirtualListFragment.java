/*
 * Shows the paged list that the code labels as exchanged virtual prizes. It works like the goods
 * list, but it sends list type 1, uses the virtual_status_pull_list child, and has its own
 * empty-state text. Pull-down goes through refresh(), which clears the PagedList and asks for page
 * 1 again, and pull-up asks for the next page. Each reply passes through onResult, which appends
 * it and redraws the full accumulated list.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.content.Context;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.account.NoticePageList;
import com.jalrovan.mumu.module.baseui.BaseInflatedView;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;

public class CowryVirtualListFragment extends BaseInflatedView implements ResultListener, PullRefreshListener {

    /** 上下文 */
    private Context context;
    /** 自定义控件 */
    private CustomStatusListView statusList;
    /** Listview控件 */
    private ExListView listView;
    /** 虚拟奖品列表数据适配器 */
    private CowryAdapter adapter;
    /** Listview 数据源 */
    private PagedList data = new PagedList();

    /**
     * The first page-1 request is sent during construction, so onResult can run as soon as that
     * request answers.
     */
    public CowryVirtualListFragment(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
        initView();
    }

    /**
     * 初始化内容
     */
    private void initView() {
        statusList = (CustomStatusListView) findChildView(R.id.virtual_status_pull_list);

        adapter = new CowryAdapter(context, null);
        listView = statusList.getListView();
        listView.setAdapter(adapter);
        listView.setOnPullListener(this);

        // 加载已兑换虚拟商品
        ModuleHub.getChatModule().getCowryList(1, 1, 10, this);

        statusList.showLoading();
    }

    /**
     * 回调函数
     */
    @Override
    public void onResult(Response response) {
        listView.stopRefresh();
        if (response.isSuccess()) {
            NoticePageList list = (NoticePageList) response.getData();
            // Pages build up in data. Without the reset in refresh, a later page-1 reply would be
            // added after the old rows.
            data.addPage(list);

            // The empty state is chosen from the total held, not from this page. An empty later
            // page after earlier rows still shows content.
            if (data.getAll().size() > 0) {
                adapter.setList(data.getAll());
                // Pull-up is offered only while the store says more pages exist.
                listView.setLoadMoreEnabled(data.hasMore());
                statusList.showContent();
                listView.stopRefresh();
            } else {
                statusList.showEmpty("\u60a8\u8fd8\u6ca1\u6709\u83b7\u5f97\u865a\u62df\u5956\u54c1");
            }

        } else {
            statusList.showError();
        }
    }

    /**
     * 下拉刷新回调函数
     */
    @Override
    public void onRefresh() {
        // Unlike the goods list, pull-down does not rebuild the adapter. It only resets the store
        // and sends the request.
        refresh();
    }

    /**
     * 上拉加载更多回调函数
     */
    @Override
    public void onLoadMore() {
        loadMore();
    }

    /**
     * 刷新函数
     */
    public void refresh() {
        // Resetting before the request makes the reply replace the list instead of adding to it.
        data.reset();
        ModuleHub.getChatModule().getCowryList(1, 1, 10, this);
    }

    /**
     * 加载更多函数
     */
    public void loadMore() {
        // The next page number comes from the store, so it depends on the pages that have already
        // arrived.
        ModuleHub.getChatModule().getCowryList(1, data.getNextPage(), 10, this);
    }
}
