package com.jalrovan.mumu.ui.personalcenter.mysurprise;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.center.surprise.SurpriseUser;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 我的惊喜: the surprises pursuers won for me, newest first, ten a page; a tap opens one.
 */
public class MySurpriseActivity extends BaseActivity implements ResultListener, PullRefreshListener,
        AdapterView.OnItemClickListener {

    CustomStatusListView statusList;
    ExListView listView;
    SurpriseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_mysurprise_activity);
        showBackButton(R.id.back_view);
        setTitleText("我的惊喜");
        statusList = (CustomStatusListView) findViewById(R.id.surprise_list);
        listView = statusList.getListView();
        adapter = new SurpriseAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(false);
        listView.setRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a surprise, the list is read again so its new state shows.
        statusList.showLoading();
        ModuleHub.getCenterModule().loadMySurpriseList(this, 1, 10);
    }

    @Override
    public void onResult(Response response) {
        listView.stopLoad();
        if (!response.isSuccess()) {
            statusList.showError();
            return;
        }
        adapter.setList(ModuleHub.getCenterModule().getSurpriseResult().items);
        listView.setPullLoadEnable(ModuleHub.getCenterModule().getCenterData().sender.hasMore());
        if (adapter.getCount() > 0) {
            statusList.showContent();
        } else {
            statusList.showEmpty("还没有人为你赢得惊喜");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SurpriseUser item = (SurpriseUser) parent.getAdapter().getItem(position);
        if (item != null) {
            ActivityNavigator.openSurpriseDetail(this, item.getId());
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        ModuleHub.getCenterModule().loadMySurpriseList(this, ModuleHub.getCenterModule().getCenterData().sender.getNextPage(), 10);
    }
}
