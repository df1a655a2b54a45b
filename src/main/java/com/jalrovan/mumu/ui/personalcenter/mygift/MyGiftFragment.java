package com.jalrovan.mumu.ui.personalcenter.mygift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CustomStatusGridView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.center.gift.GiftStat;

/**
 * The gifts this user can receive, each with how many were received; tapping one offers to
 * exchange them for coins.
 */
public class MyGiftFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    CustomStatusGridView gridView;
    GiftStatAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflateView(R.layout.center_mygift_gift_fragment);
        gridView = (CustomStatusGridView) findView(R.id.gift_grid);
        adapter = new GiftStatAdapter(getActivity(), null);
        gridView.getGridView().setAdapter(adapter);
        gridView.getGridView().setOnItemClickListener(this);
        gridView.showLoading();
        ModuleHub.getCenterModule().loadGiftShopList(new GiftListCallback(this));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GiftStat gift = (GiftStat) adapter.getItem(position);
        if (gift.getCount() == 0) {
            return;
        }
        DialogHelper.create(getActivity(), 0.3).setTitle("兑换礼物")
                .setMessage("将 " + gift.getCount() + " 个" + gift.getName() + "兑换成 " + gift.getCount() * gift.getEarn() + " 金币？")
                .setFirstButton("取消", new DismissClickListener(this))
                .setSecondButton("兑换", new ExchangeClickListener(this, gift));
    }
}
