/*
 * Shows system notifications in a pull-to-refresh list. onCreate sets up the title bar, which also
 * clears the unread count, and then the list, which loads the first page right away.
 * Pull-to-refresh and load-more are deferred through DelayUtil into LoadFirstPageCallback and
 * LoadMoreCallback. These work on this activity's package-private adapter, PagedList builder,
 * shared PageInfo and page counters. Stopping a scroll with the last row visible starts load-more
 * as well.
 */
package com.jalrovan.mumu.ui.chat.sysnotify;

import android.os.Bundle;
import android.widget.AbsListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.db.NotifyDb;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PageInfo;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.share.DelayUtil;

import java.util.ArrayList;

/**
 * 系统通知的消息列表.
 */
public class SystemNotifyAct extends BaseActivity implements AbsListView.OnScrollListener, PullRefreshListener {

    CustomStatusListView statusListView;
    ExListView listView;

    NotifyAdapter adapter;

    PageInfo pageInfo;
    //查询到的通知数据
    ArrayList notifies = new ArrayList();
    //分页列表构造器
    PagedList listBuilder = new PagedList();
    //分页的多项属性
    int totalCount = 0, currentPage = 0, pageCount = 0;

    private void initTitleBar() {

        showBackButton(R.id.back_view);
        setTitleText("通知中心");
        setTransitionAnims(R.anim.left_in, R.anim.slide_to_right);

        // The unread counter is cleared during setup, before any list data loads.
        ModuleHub.getUnreadModule().clearUnread();
    }

    private void initListView() {

        statusListView = (CustomStatusListView) findViewById(R.id.system_notify_list_view);
        listView = statusListView.getListView();

        listView.setPullListener(this);
        listView.setOnScrollListener(this);

        //列表适配器.
        adapter = new NotifyAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        //启用下拉刷新
        listView.setPullRefreshEnable(true);

        //加载第一页的通知数据
        loadFirstPage();

    }

    /**
     * Resets the counters and rebuilds the list from page 0; LoadFirstPageCallback reruns it on
     * pull-to-refresh. The total comes from NotifyDb, while the items come from the unread module.
     */
    final void loadFirstPage() {

        //初始化总页数
        totalCount = 0;
        currentPage = 0;
        pageCount = 0;

        pageInfo = new PageInfo();
        pageInfo.setCurrentPage(0);

        totalCount = NotifyDb.getInstance().count();
        // Integer division: 25 records give pageCount 2, which leaves load-more enabled for two
        // more pages after page 0. 9 records give 0, which disables it.
        pageCount = totalCount / 10;
        pageInfo.setTotal(totalCount);
        pageInfo.setPageNumber(pageCount);
        pageInfo.setPageSize(0);

        notifies = ModuleHub.getUnreadModule().getNotifies(0);
        if (notifies.size() > 0) {

            pageInfo.setItems(notifies);

            // The builder is reset before page 0 is added, so a refresh replaces earlier pages
            // instead of appending to them.
            listBuilder.reset();
            listBuilder.addPage(pageInfo);

            adapter.setList(listBuilder.getAll());
            listView.setPullLoadEnable(currentPage < pageCount);
            statusListView.showContent();
            listView.stopRefresh();

        } else {
            // With no notifications, only the empty state is shown and the adapter keeps whatever
            // list it had.
            statusListView.showEmpty("您没有系统消息");
        }
    }

    @Override
    public void onRefresh() {

        // The reload is scheduled through DelayUtil with 300 rather than run inline.
        DelayUtil.runDelayed(new LoadFirstPageCallback(this), 300);

    }

    @Override
    public void onLoadMore() {

        DelayUtil.runDelayed(new LoadMoreCallback(this), 300);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_system_notify_activity);

        initTitleBar();
        initListView();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Fires only when scrolling has stopped with the last row visible. For example, with 20
        // rows the last visible position must be 19.
        if (SCROLL_STATE_IDLE == scrollState && view.getLastVisiblePosition() == view.getCount() - 1) {
            listView.startLoadMore();
        }
    }

}
