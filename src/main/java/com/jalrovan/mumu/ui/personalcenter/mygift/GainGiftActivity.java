package com.jalrovan.mumu.ui.personalcenter.mygift;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.gift.GiftPage;

/**
 * 收礼物: the gifts that arrived since the last visit, collected all at once.
 */
public class GainGiftActivity extends BaseActivity implements View.OnClickListener {

    GainGiftAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_mygift_gaingift_activity);
        showBackButton(R.id.back_view);
        setTitleText("收礼物");
        adapter = new GainGiftAdapter(this, null);
        ((ListView) findViewById(R.id.gain_list)).setAdapter(adapter);
        findViewById(R.id.gain_all).setOnClickListener(this);
        ModuleHub.getCenterModule().loadGainGiftList(new ResultListener() {
            @Override
            public void onResult(Response response) {
                if (response.isSuccess()) {
                    adapter.setList(((GiftPage) response.getData()).getItems());
                } else {
                    ToastUtils.showText("请求失败");
                }
            }
        }, 1, 50);
    }

    @Override
    public void onClick(View v) {
        ModuleHub.getCenterModule().gainAllGift(new ResultListener() {
            @Override
            public void onResult(Response response) {
                if (response.isSuccess()) {
                    ToastUtils.showText("礼物已收取");
                    finish();
                } else {
                    ToastUtils.showText(response.getMessage());
                }
            }
        });
    }
}
