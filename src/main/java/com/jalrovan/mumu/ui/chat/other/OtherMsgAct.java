/*
 * Shows the message center list taken from the chat manager, opening a comment list or a chat on
 * tap and offering deletion on long press. While the screen exists, the chat manager's notify flag
 * is off: registerListeners clears it and onDestroy sets it back. onCreate builds the list,
 * registers two event listeners, then dispatches User_List_Msg_Change itself. The title-bar image
 * button gets a MenuClickListener, and showClearMarkMenu builds a one-option popup handled by
 * ClearMarkListener.
 */
package com.jalrovan.mumu.ui.chat.other;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.message.model.ChatItemModel;
import com.jalrovan.mumu.module.message.system.SystemUid;
import com.jalrovan.mumu.ui.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 其它消息中心.
 */
public class OtherMsgAct extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private ExListView listView;
    MsgListAdapter adapter;

    private void registerListeners() {
        // Paired with setNotify(true) in onDestroy, so the flag stays off only for this screen's
        // lifetime.
        DataManager.getChatManager().setNotify(false);
        addEventListener(EventType.User_List_Msg_Change, new UserListChangeListener(this));
        addEventListener(EventType.MT_Chat_Update_User_List_Change,new UpdateListChangeListener(this));
    }

    private void showDeleteMenu(final long uid) {
        List<PublishOption> options = new ArrayList<PublishOption>();
        options.add(new PublishOption(0, "删除"));
        PublishPopup popup = new PublishPopup(this);
        popup.setListener(new DeleteItemListener(this,uid));
        popup.setOptions(options, true);
        popup.show();
    }

    private void initViews() {
        listView = (ExListView) findViewById(R.id.listView);
        adapter = new MsgListAdapter(this, null);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // The list is filled directly from the chat manager here, before any event arrives.
        adapter.setList(DataManager.getChatManager().getMsgList());
    }

    final void showClearMarkMenu() {
        List<PublishOption> options = new ArrayList<PublishOption>();
        options.add(new PublishOption(1, "消除所有角标"));
        PublishPopup popup = new PublishPopup(this);
        popup.setListener(new ClearMarkListener(this));
        popup.setOptions(options, true);
        popup.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_other_msg);
        setBackTitle(R.drawable.titlebar_back, "消息中心");
        setRightImage(R.drawable.chat_topmenubtn_selector, new MenuClickListener(this));
        initViews();
        registerListeners();
        // Runs after registerListeners, so UserListChangeListener is already registered when the
        // event is sent; the null holder carries no value.
        EventBus.getInstance().dispatch(EventType.User_List_Msg_Change, (ValueHolder) null);
    }

    @Override
    public void onDestroy() {
        DataManager.getChatManager().setNotify(true);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ChatItemModel product = (ChatItemModel) adapterView.getAdapter().getItem(position);
        if (product != null) {
            // The UID_COMMENT_TOME entry opens the comment list; every other uid opens a message
            // chat with its nickname.
            if (SystemUid.UID_COMMENT_TOME.uid == product.getUid()) {
                DialogHelper.openCommentList(this);
            } else {
                DialogHelper.openMsgChat(this, product.getUid(), product.getNickname());
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        boolean flag = false;
        ChatItemModel product = (ChatItemModel) adapterView.getAdapter().getItem(i);
        // A null item yields uid 0, but the check below tests product first, so 0 is never passed
        // on.
        long uid = product != null ? product.getUid() : 0;
        // The UID_PROBLEM entry cannot be deleted; for it, as for a null item, false is returned
        // and the long press is not consumed.
        if (product != null && SystemUid.UID_PROBLEM.uid != uid) {
            showDeleteMenu(uid);
            flag = true;
        }
        return flag;
    }

}
