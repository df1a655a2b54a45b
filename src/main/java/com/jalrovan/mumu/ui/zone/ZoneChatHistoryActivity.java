package com.jalrovan.mumu.ui.zone;

import android.os.Bundle;
import android.os.Handler;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.zone.TopicListResult;

/**
 * 聊过的话题: the topics whose rooms the user entered, the latest first; a tap enters one again.
 */
public class ZoneChatHistoryActivity extends BaseActivity implements ResultListener, PullRefreshListener {

    private CustomStatusListView statusListView;
    private ExListView listView;
    private ZoneTopicsAdapter adapter;
    private final PagedList pages = new PagedList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zone_chathistory_activity);
        showBackButton(R.id.linearLayout_back);
        setTitleText("聊过的话题");
        statusListView = (CustomStatusListView) findViewById(R.id.listView_status);
        listView = statusListView.getListView();
        listView.setPullRefreshEnable(false);
        listView.setPullRefreshListener(this);
        adapter = new ZoneTopicsAdapter(this, null);
        listView.setAdapter(adapter);
        statusListView.showLoading();
        new Handler().post(new ZoneChatHistoryLoadTask(this));
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            pages.addPage(((TopicListResult) response.getData()).getTopics());
            listView.setPullLoadEnable(pages.hasMore());
            listView.stopLoadMore();
            if (pages.getAll().size() > 0) {
                adapter.setList(pages.getAll());
                statusListView.showContent();
            } else {
                statusListView.showEmpty("还没有聊过的话题");
            }
        } else {
            statusListView.showError();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        ModuleHub.getZoneModule().requestChatHistory(pages.getNextPage(), this);
    }
}
