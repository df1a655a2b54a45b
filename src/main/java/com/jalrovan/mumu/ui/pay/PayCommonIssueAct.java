package com.jalrovan.mumu.ui.pay;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 充值常见问题: a static page.
 */
public class PayCommonIssueAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_commonissue);
        showBackButton(R.id.back_view);
        setTitleText("常见问题");
    }
}
