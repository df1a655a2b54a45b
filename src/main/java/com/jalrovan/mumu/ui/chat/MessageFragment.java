/*
 * Shows the message center: a list that begins with four fixed navigation rows (mark, send
 * message, new messages, other messages), followed by conversation rows the adapter loads. The
 * list is kept current from two sources, a MessageCenter listener and two registered events, which
 * reload the adapter on list changes and on say-hello unread changes. onCreate stores the activity
 * as context before onCreateView builds the view and adapter with it. Taps on fixed rows open
 * their pages and other rows open the chat, a long press on a conversation offers deletion, and
 * the menu toggles hiding the private chat list or clears all badges.
 */
package com.jalrovan.mumu.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.message.MessageCenter;
import com.jalrovan.mumu.module.message.MessageListener;
import com.jalrovan.mumu.module.message.model.ChatItemModel;
import com.jalrovan.mumu.module.msgtype.MessageType;
import com.jalrovan.mumu.ui.chat.model.ChatType;
import com.jalrovan.mumu.ui.chat.model.item.ChatItem;
import com.jalrovan.mumu.ui.chat.model.item.MarkChatItem;
import com.jalrovan.mumu.ui.chat.model.item.NewMsgChatItem;
import com.jalrovan.mumu.ui.chat.model.item.OtherMsgChatItem;
import com.jalrovan.mumu.ui.chat.model.item.SendMsgChatItem;
import com.jalrovan.mumu.ui.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, EventListener {

    /**
     * Created in initView; null until the first view exists, which the callbacks and
     * toggleHiddenList check before use.
     */
    private ChatFragmentAdapter chatAdapter;
    private ExListView listView;
    /**
     * The hosting activity, captured in onCreate so it is set before initView passes it to the
     * adapter and the dialogs.
     */
    private Context context;

    /**
     * Callbacks from MessageCenter; both reload the whole adapter rather than single rows, and do
     * nothing before the adapter exists.
     */
    MessageListener messageListener = new MessageListener() {

        @Override
        public void onNotifyListChanged(List messageDatas) {
            if (chatAdapter != null) {
                chatAdapter.updateAllData();
            }
        }

        @Override
        public void onNotifyUnreadInfo(String chatID, String unRead) {
            // Only the say-hello chat ID matters here; unread changes for any other chat ID are
            // ignored.
            if (MessageType.sayhello.code.equals(chatID) && chatAdapter != null) {
                chatAdapter.updateAllData();
                // When no new messages remain (count 0 or below), the chat list is refreshed as
                // well as the adapter.
                if (DataManager.getChatSettings().getNewMsgCount() <= 0) {
                    DataManager.getChatSettings().refreshChatList();
                }
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // init core ui.
        setContentLayout(R.layout.fragment_message);
        setTitle("消息中心");
        // The options popup is rebuilt on each tap, so its toggle label reflects the current
        // hidden state.
        setRightButton(R.drawable.set_icon, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showOptionsMenu();
            }
        });

        // initView needs the content view set by setContentLayout, so the layout must be applied
        // before this call.
        View returnView = getContentView();
        initView(returnView);

        // Registered on every view creation; onEvent ignores events until the adapter
        // exists.
        registerEvent(EventType.User_List_Msg_Change, this);
        registerEvent(EventType.MT_Unread_change, this);

        return returnView;
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener added in initView so MessageCenter stops calling into this
        // fragment once it is destroyed.
        MessageCenter.getInstance().removeListener(messageListener);
        super.onDestroy();
    }

    private void initView(View view) {
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.m_message_footer, null);
        List<ChatItem> items = new ArrayList<ChatItem>();
        listView = (ExListView) view.findViewById(R.id.message_center_list);
        listView.addFooterView(footer);
        // Pull-to-refresh and load-more are both off; updates come from the MessageCenter
        // callbacks and the events instead.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        // 标记导航
        ChatItemModel mark = new ChatItemModel();
        mark.setId(String.valueOf(ChatType.mark.id));
        items.add(new MarkChatItem(getActivity(), mark));

        // 发送消息
        ChatItemModel sendmsg = new ChatItemModel();
        sendmsg.setId(String.valueOf(ChatType.send_msg.id));
        items.add(new SendMsgChatItem(getActivity(), sendmsg));

        // 新消息
        ChatItemModel newmsg = new ChatItemModel();
        // Only this row carries a count, read once from the settings when the view is built.
        newmsg.setUnreadCount(DataManager.getChatSettings().getNewMsgCount());
        newmsg.setId(String.valueOf(ChatType.new_msg.id));
        items.add(new NewMsgChatItem(getActivity(), newmsg));

        // 其它消息
        ChatItemModel other = new ChatItemModel();
        other.setId(String.valueOf(ChatType.other_msg.id));
        items.add(new OtherMsgChatItem(getActivity(), other));

        chatAdapter = new ChatFragmentAdapter(context, items);
        // Data is loaded before the adapter is attached to the list.
        chatAdapter.updateAllData();
        listView.setAdapter(chatAdapter);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // Paired with removeListener in onDestroy.
        MessageCenter.getInstance().addListener(messageListener);

        // Clears all badges on opening unless the settings already mark them as cleared.
        if (!DataManager.getChatSettings().isBadgeCleared()) {
            DataManager.getBadgeManager().clearAllBadges();
        }
    }

    @Override
    public void onEvent(EventType event, ValueHolder obj) {
        if (chatAdapter == null) {
            return;
        }

        switch (event) {
            case User_List_Msg_Change:
                chatAdapter.updateAllData();
                break;

            case MT_Unread_change:
                // The MT_Unread_change payload must be a String message-type code, or this cast
                // throws ClassCastException.
                String mt = (String) obj.getValue();
                // Same say-hello rule as the MessageCenter unread callback.
                if (MessageType.sayhello.code.equals(mt)) {
                    chatAdapter.updateAllData();

                    if (DataManager.getChatSettings().getNewMsgCount() <= 0) {
                        DataManager.getChatSettings().refreshChatList();
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads through the view's adapter rather than chatAdapter so positions match whatever the
        // list wraps around it, such as the footer; a position with no item returns early.
        ChatItem item = (ChatItem) adapterView.getAdapter().getItem(position);
        if (item == null) {
            return;
        }

        long modelID = item.getModelId();
        // A non-null ChatType means a fixed navigation row; null means a conversation whose model
        // ID and chat model go to openChat.
        ChatType chatT = ChatType.fromId(modelID);
        if (null != chatT) {
            switch (chatT) {
                case mark:
                    DialogHelper.openMarkPage(context);
                    break;

                case send_msg:
                    DialogHelper.openSendMsgPage(context);
                    break;

                case new_msg:
                    DialogHelper.openNewMsgPage(context);
                    break;

                case other_msg:
                    DialogHelper.openOtherMsgPage(context);
                    break;
                default:
                    // 未处理的类型不做任何处理
                    break;
            }
        } else {
            DialogHelper.openChat(context, modelID, item.getChatModel());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long id) {
        ChatItem item = (ChatItem) adapterView.getAdapter().getItem(i);
        if (item == null) {
            return false;
        }

        long modelID = item.getModelId();
        if (null == ChatType.fromId(modelID)) { // 非“标记”、“新消息”等固定导航条显示的对话才进行删除操作
            showDeleteDialog(modelID);
            // Returning true marks the long press as handled; fixed rows return false and leave it
            // unhandled.
            return true;
        }
        return false;
    }

    /**
     * Offers a single option; choosing position 0 asks MessageCenter to delete the chat for the
     * given model ID.
     */
    private void showDeleteDialog(final long userId) {
        List<PublishOption> okoptions = new ArrayList<PublishOption>();
        okoptions.add(new PublishOption(0, "册除"));

        PublishPopup okPupop = new PublishPopup(context);
        okPupop.setListener(new PublishPopup.onPublishPopupListener() {

            @Override
            public void onItemSelect(View v, int position, PublishOption deatil) {
                if (position == 0) {
                    MessageCenter.getInstance().deleteChat(userId);
                }
            }
        });
        okPupop.setOptions(okoptions, true);
        okPupop.show();
    }

    final void showOptionsMenu() {
        List<PublishOption> options = new ArrayList<PublishOption>();
        // The toggle label follows the current hidden flag; when the list is hidden, the show
        // option uses a distinct text color.
        if (!DataManager.getChatSettings().isChatListHidden()) {
            options.add(new PublishOption(1, "隐藏私聊列表"));
        } else {
            options.add(new PublishOption(1, "显示私聊列表", getResources().getColor(R.color.three_text)));
        }

        options.add(new PublishOption(2, "消除所有角标"));

        PublishPopup popup = new PublishPopup(context);
        popup.setListener(new PublishPopup.onPublishPopupListener() {

            @Override
            public void onItemSelect(View v, int position, PublishOption deatil) {
                // Positions 0 and 1 both toggle the chat list and 2 clears every badge; other
                // positions do nothing.
                switch (position) {
                    case 0:
                    case 1:
                        toggleHiddenList();
                        break;
                    case 2:
                        DataManager.getBadgeManager().clearAllBadges();
                        break;
                    default:
                        break;
                }
            }
        });
        popup.setOptions(options, true);
        popup.show();
    }

    /**
     * Flips the hidden setting: hiding empties the adapter and stores true, while showing asks the
     * settings to refresh the chat list and stores false. Before initView has built the adapter,
     * neither the list nor the flag changes.
     */
    final void toggleHiddenList() {
        boolean hidden = DataManager.getChatSettings().isChatListHidden();
        if (chatAdapter != null) {
            if (!hidden) {
                chatAdapter.removeAll();
                DataManager.getChatSettings().setChatListHidden(true);
            } else {
                DataManager.getChatSettings().refreshChatList();
                DataManager.getChatSettings().setChatListHidden(false);
            }
        }
    }

}
