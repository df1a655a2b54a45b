package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;

/**
 * 屏蔽: the privacy screen's row that opens the people I don't like.
 */
public class BlockPanel extends BaseView implements View.OnClickListener {

    public BlockPanel(Context context) {
        super(context);
        setLayout(R.layout.set_item_layout);
        ((TextView) findViewById(R.id.message_item_title)).setText("不喜欢的人");
        findViewById(R.id.seek_btn).setVisibility(View.GONE);
        getContentView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        getContext().startActivity(new Intent(getContext(), DislikeAct.class));
    }
}
