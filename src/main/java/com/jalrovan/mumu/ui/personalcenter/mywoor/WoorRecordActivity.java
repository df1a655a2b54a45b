/*
 * Screen listing the pursuit messages the user has received. The first page is not requested here:
 * onCreate reads the goddess data from the center module's getFollowData and shows it with a total
 * user count, and pulling up requests later pages, six per page, through
 * WoorRecordResponseHandler. Pull-down refresh is disabled and onRefresh does nothing.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;

public class WoorRecordActivity extends BaseActivity implements PullRefreshListener{

    TextView emptyView;
    WoorRecordAdapter adapter;
    CustomStatusListView statusListView;
    ExListView exListView;


    /**
     * Starts with the page taken from getFollowData; getNextPage gives the page number onLoadMore
     * asks for.
     */
    PagedList woorData = new PagedList();
    /**
     * One handler instance serves every load-more request.
     */
    ResultListener woorCallback = new WoorRecordResponseHandler(this);

    private void initTitleBar(){
        showBackButton(R.id.title_layout);
        setTitleText("我的追求消息");
    }

    private void initList(){
        emptyView = (TextView) findViewById(R.id.woor_record_hint);
        statusListView = (CustomStatusListView) findViewById(R.id.status_scroll_view);
        exListView = statusListView.getListView();
        adapter = new WoorRecordAdapter(this, null);
        exListView.setAdapter(adapter);
        exListView.setPullRefreshListener(this);
        exListView.setPullRefreshEnable(false);

    }


    private void loadData() {
        // emptyView here is a hint text carrying the total count; it shows only when the list has
        // rows.
        emptyView.setText("你共收到过" + ModuleHub.getCenterModule().getFollowData().goddess.getUserCount() + "个用户发来的追求消息");
        woorData.addPage(ModuleHub.getCenterModule().getFollowData().goddess.getPageData());
        adapter.setList(woorData.getAll());
        exListView.setPullLoadEnable(woorData.hasMore());
        if(woorData.getAll().size() > 0){
            statusListView.showContent();
            emptyView.setVisibility(View.VISIBLE);
        }else{
            statusListView.showEmpty("你还没有收到过追求消息");
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        ModuleHub.getCenterModule().requestWoorMessages(woorCallback, woorData.getNextPage(), 6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_woor_record_main);
        initList();
        initTitleBar();
        // loadData must run after initList, since it uses emptyView, adapter and exListView set up
        // there.
        loadData();
    }
}
