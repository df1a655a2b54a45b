/*
 * Shows the list of new notification messages under a header row and loads them page by page
 * through NewMsgListener. initViews requests page 1, and later pages come from onLoadMore via
 * paging. Tapping an item opens a chat with its uid; a long press shows a one-option popup whose
 * DeleteMessageListener holds the tapped MsgItem. onBack requests page 1 again with no listener
 * before leaving, and a result for request code 33 refreshes the adapter.
 */
package com.jalrovan.mumu.ui.chat.newmsg;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.message.MsgItem;
import com.jalrovan.mumu.ui.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息列表.
 */
public class NewMsgListAct extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        PullListener {

    CustomStatusListView statusListView;
    ExListView listView;
    NewMsgAdapter adapter;
    PagedList paging = new PagedList();
    boolean canLoadMore = true;
    ResultListener listener = new NewMsgListener( this );

    /**
     * Builds a popup with a single option of id 0; what happens on selection is left to
     * DeleteMessageListener, which is given this activity and msg.
     */
    private void showDeleteMenu(final MsgItem msg) {
        List<PublishOption> options = new ArrayList<PublishOption>();
        options.add(new PublishOption(0, "删除"));
        PublishPopup popup = new PublishPopup(this);
        popup.setListener(new DeleteMessageListener(this,msg));
        popup.setOptions(options, true);
        popup.show();
    }

    private void initViews() {
        statusListView = (CustomStatusListView) findViewById(R.id.extras_listview);
        listView = statusListView.getExListView();
        // The header takes the first position, so the click handlers look items up through the
        // AdapterView's adapter instead of indexing adapter directly.
        listView.addHeaderView(LayoutInflater.from( this ).inflate( R.layout.p_header_new_msg, null ));
        adapter = new NewMsgAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.grayBg_D7D7D7)));
        listView.setDividerHeight(1);
        statusListView.showLoading();
        DataManager.getApi().getNewMsgList(1, listener);
    }

    @Override
    public void onBack() {
        // Passes null instead of listener, so this last request does not go through
        // NewMsgListener.
        DataManager.getApi().getNewMsgList(1, null);
        super.onBack();
    }

    @Override
    public void onLoadMore() {
        DataManager.getApi().getNewMsgList(paging.getPage(), listener);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 33 refresh the list; all other codes are ignored.
        if (requestCode == 33 && adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_new_msg_list);
        setBackTitle(R.drawable.titlebar_back, "新消息");
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MsgItem product = (MsgItem) parent.getAdapter().getItem(position);
        if (product != null) {
            DialogHelper.openChat(this, product.getUid());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returns true only when a menu was shown, which consumes the long press; a position that
        // maps to no MsgItem leaves it unconsumed.
        boolean flag = false;
        MsgItem product = (MsgItem) adapterView.getAdapter().getItem(i);
        if (product != null) {
            showDeleteMenu(product);
            flag =  true;
        }
        return flag;
    }

}
