/*
 * Handles the address-list reply for SelectAddressFragment and picks what the fragment's state
 * layout shows: the list, an empty content area, or the failure view.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.address.AddressList;
import com.jalrovan.mumu.share.DelayUtil;

import java.util.List;

/**
 * 地址列表请求回调
 */
class AddressListCallback implements ResultListener {


    final SelectAddressFragment selectAddressFragment;

    AddressListCallback(SelectAddressFragment selectAddressFragment) {
        this.selectAddressFragment = selectAddressFragment;
    }

    @Override
    public void onResult(Response response) {
        if(response.isSuccess()){
            AddressList data= (AddressList) response.getData();
            List list=data.getAddresses();
            // A non-empty list goes into the adapter at once but is shown only later, when
            // EmptyListCallback runs after the delay of 500 given to DelayUtil.runDelayed and
            // makes the list visible.
            if(list.size()>0){
                selectAddressFragment.adapter.setList(list);
                DelayUtil.runDelayed(new EmptyListCallback(this),500);
                
            }else{
                // An empty list still shows the content child, but with the list view hidden.
                selectAddressFragment.stateLayout.showChild(R.id.addressContent);
                selectAddressFragment.addressList.setVisibility(View.GONE);
            }
        }else{
            selectAddressFragment.stateLayout.showChild(R.id.statusFail);
        }
    }
}
