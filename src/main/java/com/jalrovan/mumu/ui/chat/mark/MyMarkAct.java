/*
 * Lists the people the user has marked, paging them in through MarkMessageListener and forwarding
 * user-message events to MarkAdapter. onCreate registers with MessageCenter before initViews,
 * which builds the list, shows the loading state and requests the first page; onDestroy
 * unregisters. Later pages come from onLoadMore, using the page tracked in paging.
 */
package com.jalrovan.mumu.ui.chat.mark;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.message.MessageCenter;
import com.jalrovan.mumu.module.message.UserMessageListener;

public class MyMarkAct extends BaseActivity implements PullListener, UserMessageListener {

    MarkAdapter adapter;
    CustomStatusListView statusListView;
    ExListView listView;
    PagedList paging = new PagedList();
    /**
     * Shared by the first request and every onLoadMore call, so both deliver results through the
     * same listener.
     */
    ResultListener listener = new MarkMessageListener(this);

    private void initViews() {
        statusListView = (CustomStatusListView) findViewById(R.id.extras_listview);
        listView = statusListView.getExListView();
        adapter = new MarkAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.grayBg_D7D7D7)));
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new MarkItemClickListener(this));
        statusListView.showLoading();
        DataManager.getApi().getMarkList(1L, listener);
    }

    @Override
    public void onUserMessage(long id, int action, Response result) {
        // The listener is added in onCreate before initViews assigns adapter, so a message can
        // arrive while adapter is still null.
        if (adapter != null) {
            adapter.onUserMessage(id, action, result);
        }
    }

    @Override
    public void onBack() {
        super.onBack();
        // Skips the request when nothing in the adapter changed; otherwise it asks for page 1
        // again, passing null in place of listener.
        if (adapter == null || !adapter.isChanged()) {
            return;
        }
        DataManager.getApi().getMarkList(1L, null);
    }

    @Override
    public void onLoadMore() {
        DataManager.getApi().getMarkList((long) paging.getPage(), listener);
    }

    /**
     * Empty because initViews disables pull-to-refresh.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_my_mark);

        setBackTitle(R.drawable.titlebar_back, "我标记的人");

        MessageCenter.getInstance().addListener(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        MessageCenter.getInstance().removeListener(this);
        super.onDestroy();
    }
}
