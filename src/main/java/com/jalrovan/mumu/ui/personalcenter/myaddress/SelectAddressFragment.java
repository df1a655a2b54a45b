/*
 * Lists the user's addresses in select mode and submits the chosen one as the order address.
 * onCreateView inflates the layout, builds the views and the adapter, and wires the confirm text,
 * the new-address row and the title-bar submit action. It then starts loading the list with the
 * loading state shown. SelectAddressSubmitListener reads the adapter's selectedPosition, which row
 * clicks set.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.NoScrollListView;

/**
 * 选择地址列表
 */
public class SelectAddressFragment extends BaseFragment {
    CustomFrameLayout stateLayout; // 状态布局
    NoScrollListView addressList; // 地址列表
    TextView confirmButton;
    LinearLayout newAddressButton;
    AddressListAdapter adapter; // 列表适配器
    /**
     * Set by the host before the fragment is added, and submitted together with the chosen address
     * id.
     */
    long addressId;


    /**
     * 初始化视图
     */
    private void initViews() {
        stateLayout = (CustomFrameLayout) findView(R.id.stateLayout);
        // 注册多状态布局内容
        stateLayout.setVisibleIds(new int[]{
                R.id.addressContent, R.id.defaultLoading, R.id.statusLoading, R.id.statusFail
        });
        // 地址列表
        addressList = (NoScrollListView) findView(R.id.myAddressList);
        // The layout's emptyAddress view acts as the confirm button here.
        confirmButton = (TextView) findView(R.id.emptyAddress);
        // 配置适配器
        adapter = new AddressListAdapter(getActivity(), null, 2);
        // The backBtn row, made visible here, calls goBack on the host through
        // AddNewAddressClickListener.
        newAddressButton = (LinearLayout) findView(R.id.backBtn);
        newAddressButton.setVisibility(View.VISIBLE);
        addressList.setAdapter(adapter);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        setTitle("选择收货地址");
        newAddressButton.setOnClickListener(new AddNewAddressClickListener(this));
        setLeftText("提交", new SelectAddressSubmitListener(this));
    }

    private void initConfirmButton() {
        confirmButton.setOnClickListener(new SelectAddressClickListener(this));
    }

    private void loadAddressList() {
        stateLayout.showChild(R.id.statusLoading);
        // The loading child stays until AddressListCallback changes it.
        ModuleHub.getCenterModule().getAddressList(new AddressListCallback(this));
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflateView(R.layout.fragment_address_select);
        // initViews must run first, because the listener setup uses the views it assigns.
        initViews();
        initConfirmButton();
        initListeners();
        loadAddressList();
        return contentView;
    }
}
