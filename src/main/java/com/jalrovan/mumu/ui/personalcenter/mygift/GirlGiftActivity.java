package com.jalrovan.mumu.ui.personalcenter.mygift;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 我的礼物: the gifts received, to be exchanged for coins (MyGiftFragment).
 */
public class GirlGiftActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_mygift_activity_girl);
        showBackButton(R.id.back_view);
        setTitleText("我的礼物");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mygift_container, new MyGiftFragment()).commit();
        }
    }
}
