/*
 * Screen for messages from strangers. It applies the stranger-chat layout, sets a fixed title,
 * fade transitions and a back button on its toolbar, and then looks up the list view.
 */
package com.jalrovan.mumu.ui.chat;

import android.os.Bundle;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * Description : 陌生人消息
 */
public class ChatStrangerAct extends BaseActivity {
    private ListView listView;

    /**
     * This only looks up the list view, so it must run after setContentView.
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.activity_chat_stranger_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.official_act_chat_stranger);
        setTitleText("陌生人消息");
        setTransitionAnims(R.anim.fade_in, R.anim.fade_out);
        showBackButton(R.id.activity_chat_stranger_toolbar);
        initViews();
    }

}
