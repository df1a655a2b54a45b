/*
 * About screen. Three rows share this activity as their click listener, and onClick dispatches by
 * view id, either to the feedback dialog or to web pages whose addresses come from ServerApi.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Bundle;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.ui.utils.DialogHelper;

/**
 * 关于
 */

public class AboutAct extends BaseActivity implements View.OnClickListener{

    private void initView() {
        setTitleText(R.id.tv_top_title, "关于");

        findViewById(R.id.set_feedback).setOnClickListener(this);
        findViewById(R.id.set_common_question).setOnClickListener(this);
        findViewById(R.id.set_contact_us).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the three rows registered in initView arrive here; any other id falls through with
        // no action.
        switch (v.getId()) {
            case R.id.set_feedback://留言反馈
                DialogHelper.showFeedback(this);
                break;
            case R.id.set_common_question://常见问题
                DialogHelper.showWebPage(this, ServerApi.commonProblem.getValue(), null);
                break;
            case R.id.set_contact_us://联系我们
                DialogHelper.showWebPage(this, ServerApi.contactUs.getValue(), null);
                break;
        }
    }
}
