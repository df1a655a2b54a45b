package com.jalrovan.mumu.ui.chat.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.unread.UnreadTabType;

/**
 * Activity list screen. Only the first page is requested here, and load-more fetches the rest from
 * the module cache.
 */
public class ActivityCenterAct extends BaseActivity implements ResultListener, PullRefreshListener {

    private ExListView listView;
    private CustomStatusListView statusList;
    private ActivityListAdapter adapter;

    /**
     * Rebuilds the list from the cached activityList. It is called both right after the request is
     * sent and again when the result arrives, so whatever the cache already holds is shown at
     * once.
     */
    private void refreshList() {
        statusList.reset();
        PagedList list = ModuleHub.getDiscoverModule().getState().integralData;
        if (list.getAll().size() > 0) {
            adapter.setList(list.getAll());
            listView.refreshComplete();
            // Pull-to-refresh is turned off once data exists, and onRefresh does nothing.
            listView.setRefreshEnabled(false);
            listView.setSelection(130);
            statusList.showList();
        } else {
            listView.refreshComplete();
            statusList.showEmpty("暂时没有活动，敬请期待！");
            statusList.setGravity(Gravity.CENTER);
            // The empty state gets a weight of 1 so it fills the parent and the message sits
            // centred.
            statusList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
        }

        // Once the cache reports no more pages, load-more stays off for this screen.
        if (!list.hasMore()) {
            listView.refreshComplete();
            listView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onResult(Response response) {
        // Failed results change nothing, and the list keeps what it last showed.
        if (response.isSuccess())
            refreshList();
    }

    @Override
    public void onLoadMore() {
        PagedList list = ModuleHub.getDiscoverModule().getState().integralData;
        // Loads the next page only while the cache says more exist. Otherwise it ends the spinner
        // and disables load-more.
        if (list.hasMore())
            ModuleHub.getDiscoverModule().getActList(list.getNextPage(), this);
        else {
            listView.refreshComplete();
            ToastUtils.showText("没更多数据了");
            listView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
    }

    public void initList() {
        adapter = new ActivityListAdapter(this, null);
        statusList = (CustomStatusListView) findViewById(R.id.act_list);
        statusList.showLoading();
        listView = statusList.getListView();
        listView.setPullRefreshListener(this);
        listView.setAdapter(adapter);
        // Clearing the event unread count happens on open, whether or not the load succeeds.
        ModuleHub.getDiscoverModule().getActList(1, this);
        refreshList();
        ModuleHub.getSettingsModule().clearUnread(UnreadTabType.event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_center);
        setTitleText("活动中心");
        showBackButton(R.id.back_button);
        initList();
    }

}
