/*
 * Paged list of disliked users. dislikeData accumulates pages: loadFirstPage resets it and asks
 * for page 1 with 10 items, and loadNextPage asks for the page dislikeData reports as next. Each
 * reply in onResult appends its page, hands the whole accumulated list to the adapter and enables
 * load-more while more pages remain; otherwise it shows the empty or error state. Pull-to-refresh
 * is turned off in initList, onRefresh loads the next page rather than restarting, and onLoadMore
 * does nothing.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.page.PageResult;

/**
 * 不喜欢人列表
 */

public class DislikeAct extends BaseActivity implements ResultListener, PullListener{

    /**
     * Holds every page loaded so far; only loadFirstPage clears it.
     */
    private PagedList dislikeData = new PagedList();
    private ExListView exListView;
    private DislikeAdapter listAdapter;
    private CustomStatusListView statusListView;

    private void initList() {
        setTitleText(R.id.tv_top_title, "不喜欢的人");

        listAdapter = new DislikeAdapter(this, null, new DislikeListListener(this));
        statusListView = (CustomStatusListView) findViewById(R.id.dislike_list_view);
        exListView = statusListView.getExListView();
        exListView.setDivider(new ColorDrawable(getResources().getColor(R.color.grey_e6e6e6)));
        exListView.setDividerHeight(1);
        exListView.setXListViewListener(this);
        exListView.setPullRefreshEnable(false);
        exListView.setAdapter(listAdapter);
        exListView.setOnItemClickListener(new DislikeItemClickListener(this));

        statusListView.showLoading();
    }

    @Override
    public void onResult(Response result) {
        // Any running refresh animation is stopped for both success and failure replies.
        exListView.stopRefresh();
        if (result.isSuccess()) {
            PageResult listData = (PageResult) result.getData();
            dislikeData.addAll(listData.getList());

            // Tests the accumulated list, not the latest page, so an empty later page keeps the
            // earlier rows on screen; the empty state appears only when nothing has been loaded at
            // all.
            if (dislikeData.getList().size() > 0) {
                listAdapter.setList(dislikeData.getList());
                // Load-more stays on only while dislikeData reports more pages, so the footer is
                // withdrawn after the last page.
                exListView.setPullLoadEnable(dislikeData.hasMore());
                statusListView.showContent();
            } else {
                statusListView.showEmpty("您还没有不喜欢的人");
            }
        } else {
            statusListView.showError();
        }
    }

    @Override
    public void onRefresh() {
        loadNextPage();
    }

    @Override
    public void onLoadMore() {

    }

    //加载第一页数据
    public void loadFirstPage() {
        dislikeData.reset();
        // Page numbers start at 1 and each page holds 10 items; loadNextPage uses the same size.
        DataManager.getProductManager().requestDislikeList(1, 10, this);
    }

    //加载下一页数据
    public void loadNextPage() {
        DataManager.getProductManager().requestDislikeList(dislikeData.getNextPage(), 10, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dislike);

        // The first request is sent on this thread just before initList binds the views and shows
        // the loading state.
        loadFirstPage();
        initList();
    }
}
