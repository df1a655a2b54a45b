/*
 * Result screen shown after a prize is claimed: the title and info text come from intent extras
 * and are displayed as given, and the single button hands control to a GoBackListener built with
 * this activity.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 领取成功
 */
public class PrizeCompleteAct extends BaseActivity {

    private String title;
    private String info;
    private TextView infoView;

    private void initView() {
        setTitleText(R.id.tv_top_title, title);
        infoView = (TextView) findViewById(R.id.prize_complete_info);
        infoView.setText(info);
        findViewById(R.id.to_my_details).setOnClickListener(new GoBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_complete);
        // Both extras are read before initView, which uses them; a missing extra gives null.
        title = getIntent().getStringExtra("title");
        info = getIntent().getStringExtra("info");
        initView();
    }
}
