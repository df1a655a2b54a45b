/*
 * Screen that lists apps on the credit wall in pages and lets the user download, open or share
 * them. onCreate reads the wall type, sets up the list and requests page 1. Each reply comes back
 * to onResult, which adds the items, advances pageIndex and turns off load-more once a short page
 * arrives. The wall type is also stored in the discover module state, where WallItemView.openWeb
 * reads it later. An App_Install_Ok event rebinds the rows so installed apps switch to the open
 * action.
 */
package com.jalrovan.mumu.ui.integralwall;

import android.os.Bundle;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.promotion.AppItemList;

import java.util.ArrayList;
import java.util.List;

public class IntegralWallAct extends BaseActivity implements EventListener, ResultListener, PullRefreshListener {
    /**
     * Next page to request, starting at 1; it advances only after a successful reply.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private ExListView listView;
    WallItemAdapter adapter;
    CustomStatusListView statusListView;

    /**
     * Holds the items of all loaded pages; the adapter is given this same list after each page.
     */
    List items = new ArrayList();

    private void initTitleBar() {
        WallType type = (WallType) getIntentExtras().get("type");
        ModuleHub.getDiscoverModule().getState().wallView=type;
        if (type == WallType.Send_Girl_Friend) {
            setTitleText("供养女神");
            findViewById(R.id.friend_sum).setVisibility(View.VISIBLE);
        } else {
            setTitleText("赚钱中心");
        }
        adapter = new WallItemAdapter(this, null);
        statusListView = (CustomStatusListView) findViewById(R.id.lv_integral);
        listView = statusListView.getListView();
        listView.setAdapter(adapter);
        // Pull-to-refresh is off; only the load-more gesture is offered.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshListener(this);
    }

    private void requestData() {
        LoadingDialog.show(this, "加载中...");
        ModuleHub.getDiscoverModule().getIntegralList(App.uid, ModuleHub.getCenterModule().getProfile().getSex(), pageSize, pageIndex, this);
        ModuleHub.getDiscoverModule().sendShareData();
    }

    @Override
    public void onEvent(EventType eventType, ValueHolder valueHolder) {
        if (eventType == EventType.App_Install_Ok) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(Response result) {
        AppItemList appItemList = AppItemList.fromJson(result.getJson());
        if ("success".equals(appItemList.getResult())) {
            // The first page is applied after a 500 ms delay through LoadingDialog.runDelayed;
            // later pages are added at once.
            if (pageIndex == 1) {
              LoadingDialog.runDelayed(500, new ListUpdateTask(this,appItemList));
            } else {
                items.addAll(appItemList.getItems());
                adapter.setList(items);
                statusListView.showList();
            }
            // Example: with pageSize 10, a reply of 7 items means there is no further page, so
            // load-more is turned off.
            if (appItemList.getItems().size() < pageSize) {
                listView.setPullLoadEnable(false);
            }
            ++pageIndex;
        } else {
            // A failed first page shows the error state; a failed later page keeps the rows
            // already loaded and stops further loading.
            if (pageIndex == 1) {
                statusListView.showError();
            } else {
                listView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onRefresh() {
    	// Requests the page at pageIndex with the same uid, sex and page size as requestData, but
    	// without the loading dialog.
    	ModuleHub.getDiscoverModule().getIntegralList(App.uid, ModuleHub.getCenterModule().getProfile().getSex(), pageSize, pageIndex, this);
    }
    
    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integralwallact);
        showBackButton(R.id.to_myfriend_btn);
        setTransitionAnims(R.anim.left_in, R.anim.left_out);

        initTitleBar();
        requestData();

        showDialog(EventType.MT_App_IMStatus, this);
    }
}
