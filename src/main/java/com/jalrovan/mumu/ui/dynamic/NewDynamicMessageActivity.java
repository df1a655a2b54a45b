/*
 * Lists new dynamic messages in a status list view that starts in its loading state. A "type"
 * extra of 0, or no extra, loads the main message set. Any other value loads the other set, each
 * through its own callback object built with this activity. The adapter is built on the messages
 * field, and further pages are requested with the current message count as offset and 20 as page
 * size.
 */
package com.jalrovan.mumu.ui.dynamic;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态新消息
 */
public class NewDynamicMessageActivity extends BaseActivity implements PullListener {

    CustomStatusListView statusListView;
    ExListView exListView;
    com.jalrovan.mumu.ui.dynamic.adapter.DynamicMessageAdapter messageAdapter;
    /**
     * Created at field initialisation, so it exists before initViews hands it to the adapter.
     */
    List messages = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_message_activity);
        // Read before the first request, since it picks which pair of message-manager calls this
        // screen uses for both first load and paging.
        messageType = getIntent().getIntExtra("type", 0);
        initViews();
        setBackTitle(R.drawable.titlebar_back, "新消息");
        if (messageType == 0) {
            DataManager.getMessageManager().requestMessages(new MessageLoadCallback(this));
        } else {
            DataManager.getMessageManager().requestOtherMessages(new OtherMessageLoadCallback(this));
        }
    }

    private void initViews() {
        statusListView = (CustomStatusListView) findViewById(R.id.status_listview);
        exListView = statusListView.getExListView();
        messageAdapter = new com.jalrovan.mumu.ui.dynamic.adapter.DynamicMessageAdapter(this, messages);
        exListView.setAdapter(messageAdapter);
        exListView.setDivider(getResources().getDrawable(R.color.line_common));
        exListView.setDividerHeight(1);
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more paging applies.
        exListView.setPullRefreshEnable(false);
        exListView.setXListViewListener(this);
        statusListView.showLoading();
    }

    private int messageType = 0;
    int offset = 0;

    @Override
    public void onRefresh() {

    }

    /**
     * The offset is the number of messages already held. For example, after 20 messages the next
     * request starts at offset 20 and asks for 20 more.
     */
    @Override
    public void onLoadMore() {
        if (messageType == 0) {
            DataManager.getMessageManager().requestMoreMessages(messages.size(), 20, new MoreMessageLoadCallback(this));
        } else {
            DataManager.getMessageManager().requestMoreOtherMessages(messages.size(), 20, new MoreOtherMessageLoadCallback(this));
        }
    }

}
