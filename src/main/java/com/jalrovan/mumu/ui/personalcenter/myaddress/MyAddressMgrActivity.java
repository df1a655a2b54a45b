/*
 * Screen that lists the user's addresses in edit mode. onCreate builds the views, wires the
 * empty-list text to the add page, sets the title and starts a load that shows the loading state
 * and later the content. Every onResume issues another request that only replaces the list data.
 * On first start onResume follows onCreate, so two list requests go out.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.NoScrollListView;
import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 * 我的地址管理
 */
public class MyAddressMgrActivity extends BaseActivity {
    /**
     * Can show only the four children registered in initViews.
     */
    CustomFrameLayout stateLayout; // 状态布局
    NoScrollListView addressList; // 地址列表
    TextView emptyText;// 空地址
    /**
     * Created with a null list; data arrives only through the load and refresh callbacks.
     */
    AddressListAdapter adapter; // 列表适配器

    /**
     * initViews must run before initListeners, because it assigns emptyText, which
     * initListeners then uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_mgr);
        initViews();
        initListeners();
        initTitle();
        loadAddressList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAddressList();
    }

    private void initViews() {
        stateLayout = (CustomFrameLayout) findViewById(R.id.stateLayout);
        // 注册多状态布局内容
        stateLayout.setVisibleIds(new int[]{
                R.id.addressContent, R.id.defaultLoading, R.id.statusLoading, R.id.statusFail
        });
        addressList = (NoScrollListView) findViewById(R.id.myAddressList);
        emptyText = (TextView) findViewById(R.id.emptyAddress);
        // 配置适配器
        adapter = new AddressListAdapter(this, null, 1);
        addressList.setAdapter(adapter);
    }

    private void initTitle() {
        showBackButton(R.id.backBtn);
        setTitleText("我的地址");
    }

    private void initListeners() {
        emptyText.setOnClickListener(new AddAddressClickListener(this));
    }

    private void loadAddressList() {
        // The loading child stays until AddressLoadCallback shows either the content or the
        // failure child.
        stateLayout.showChild(R.id.statusLoading);
        ModuleHub.getCenterModule().getAddressList(new AddressLoadCallback(this));
    }

    private void refreshAddressList() {
        // No loading state is shown here, so returning from the add or update page refreshes the
        // list silently.
        ModuleHub.getCenterModule().getAddressList(new AddressRefreshCallback(this));
    }
}
