/*
 * Runs one topic chat room screen. onCreate finishes any earlier instance held in a static field,
 * reads the zone module's current topic for the room id and owner uid, then builds the views and
 * routes the chat adapter's data, action and text callbacks back to this activity. Join and leave
 * messages reach onItemUpdated, which reparses the topic and redraws the member avatar strip,
 * marking the owner's avatar. The owner's menu offers closing the topic and everyone else's offers
 * reporting it; each choice calls the zone module and shows a loading dialog that onResult later
 * handles.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.FlowLayout;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.module.center.profile.UserInfo;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatMessageType;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatDataListener;
import com.jalrovan.mumu.module.msgview.chatview.item.MessageActionCallback;
import com.jalrovan.mumu.module.msgview.chatview.item.TextCallback;
import com.jalrovan.mumu.module.zone.TopicRankInfo;
import com.jalrovan.mumu.ui.utils.UserCardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室界面
 */
public class ZoneChatRoomActivity extends BaseActivity implements View.OnClickListener, ResultListener, ListDialogListener, ChatDataListener, MessageActionCallback, TextCallback {
    // 控件
    ChatViewLayout chatViewLayout = null;
    /**
     * Holds one avatar per member, but only as many as fit across its current width.
     */
    FlowLayout userFlowLayout;
    private View footerView;
    private TextView countText;
    CustomStatusTipView statusTipView;

    /**
     * Topic id taken from zoneData.getTid(); it is what close, report, leave and the member dialog
     * are keyed on.
     */
    private long roomId = 0;
    TopicRankInfo zoneData;
    private ListDialog menu;
    private List<BottomMenuItem> menuItems;
    /**
     * Most recently created instance; finishPrevious finishes it and takes its place, so only one
     * room screen stays open.
     */
    private static BaseActivity activeActivity = null;
    /**
     * Uid of the topic owner, set in onCreate; it marks the host avatar and picks which menu entry
     * the user sees.
     */
    public static long activeUserId = 0;
    private RoomMemberDialog planeHelper;

    /**
     * Shows the user card for a member, with a handler that is given the room name and chat
     * layout.
     */
    public static void openChat(ChatViewLayout chatViewLayout, Context context, UserInfo user, String roomName) {
        UserCardDialog.showDialog(context, user, new MemberActionHandler(context, user, roomName, chatViewLayout));
    }

    /**
     * The count label shows the topic's total rather than the list size and is only updated for a
     * non-empty list; any exception while filling the strip is logged and drawing stops.
     */
    void refreshUserList(ArrayList<UserInfo> userList) {
        try {
            if (userList != null && !userList.isEmpty()) {
                countText.setText(zoneData.getTotal() + "人");
            }

            if (userFlowLayout != null) {
                userFlowLayout.removeAllViews();
            }

            // 界面能放下的用户数
            int maxCount = userFlowLayout.getWidth() / getResources().getDimensionPixelOffset(R.dimen.zone_member_icon_width);
            // Draws the first min(list size, maxCount) members, e.g. 10 members and 6 slots draw
            // the first 6.
            for (int i = 0; i < (userList.size() < maxCount ? userList.size() : maxCount); i++) {
                final UserInfo user = userList.get(i);
                View view = View.inflate(this, R.layout.zone_visitor_single_view, null);

                CircleImageView mobileIcon = (CircleImageView) view
                        .findViewById(R.id.msg_down_icon_view);
                ModuleHub.getZoneModule().displayThumbnail(mobileIcon, user.getIcon());
                ImageView hostIcon = (ImageView) view.findViewById(R.id.zone_hot_view);
                // Only the owner's avatar turns the host badge on; others keep the layout's
                // default visibility.
                if (activeUserId == user.getuId()) {
                    hostIcon.setVisibility(View.VISIBLE);
                }
                userFlowLayout.addView(view);

                view.setOnClickListener(new MemberActionClickListener(this, user));
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Created with this activity and registered on the member strip's tree observer in initViews.
     */
    ViewTreeObserver.OnPreDrawListener preDrawListener = new ActivityPreDrawListener(this);

    /**
     * Needs zoneData already set, and setContentView must run before the findViewById calls that
     * follow.
     */
    private void initViews() {
        setContentView(R.layout.activity_zone_chat_room_main);
        showBackButton(R.id.back_btn);
        setTitleText(zoneData.getNickname() + "的话题");
        setRightButtonIcon(R.drawable.icon_more, this);

        setTransitionAnims(R.anim.anim_left_in, R.anim.anim_left_out);

        statusTipView = (CustomStatusTipView) findViewById(R.id.message_status_tip_view);
        chatViewLayout = (ChatViewLayout) findViewById(R.id.message_chat_layout);
        userFlowLayout = (FlowLayout) findViewById(R.id.user_flow_layout);
        footerView = findViewById(R.id.room_member);
        countText = (TextView) findViewById(R.id.room_member_count);
        // 在预绘制中获取一个view的尺寸
        userFlowLayout.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        footerView.setOnClickListener(this);
        // Binds the adapter to this room's tag and owner uid, then registers this activity for
        // data, message action and text callbacks.
        chatViewLayout.getChatAdapter().sendImage();
        chatViewLayout.getChatAdapter().bindRoom(zoneData.getTag(), zoneData.getUid());
        chatViewLayout.getChatAdapter().setChatDataListener((ChatDataListener) this);
        chatViewLayout.getChatAdapter().setMessageActionCallback((MessageActionCallback) this);
        chatViewLayout.getChatAdapter().setTextCallback((TextCallback) this);
    }

    /**
     * Rebuilt on every tap; ids 1 (close) and 2 (report, labelled with the room id) are the ones
     * onItemClicked acts on.
     */
    private void showMenu() {
        menuItems = new ArrayList();
        menu = new ListDialog(this);
        if (App.uid == activeUserId) {
            menuItems.add(new BottomMenuItem(1, "关闭话题"));
        } else {
            menuItems.add(new BottomMenuItem(2, "举报话题  ID:" + roomId));
        }
        menu.showList(menuItems, true);
        menu.dismissOwner(this);
    }

    /**
     * A failure while finishing the old instance is logged and this one still becomes the active
     * instance.
     */
    private void finishPrevious() {
        if (activeActivity != null) {
            try {
                activeActivity.finish();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
        activeActivity = this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightbtn_view:
                showMenu();
                menu.show();
                break;
            case R.id.room_member:
                planeHelper = new RoomMemberDialog(this, roomId, chatViewLayout);
                planeHelper.roomKey = zoneData.getTag();
                planeHelper.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the topic is read, so the older screen is finished whichever topic this one
        // opens.
        finishPrevious();
        // Must be non-null here, since its id, uid and tag are read straight away.
        zoneData = ModuleHub.getZoneModule().getTopicData().currentTopic;
        roomId = zoneData.getTid();
        activeUserId = zoneData.getUid();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending notices for this room's tag, leaves the topic, then detaches the chat
        // adapter.
        ModuleHub.getNoticeModule().clearPendingTag(zoneData.getTag());
        ModuleHub.getZoneModule().leaveTopic(roomId, this);
        chatViewLayout.getChatAdapter().detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public BaseMessageView createView(BaseMessageView baseMessageView, ChatMessage item, ChatAdapter.ChatInstance instance, boolean isGreeting) {
        return null;
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
        try {
            // The item is the BottomMenuItem list built by showMenu; the loading dialog opens
            // after either request is sent.
            BottomMenuItem action = (BottomMenuItem) parent.getAdapter().getItem(position);
            if (action.getId() == 1) {
                ModuleHub.getZoneModule().closeTopic(roomId, this);
            } else if (action.getId() == 2) {
                ModuleHub.getZoneModule().reportTopic(roomId, this);
            }
            LoadingDialog.show(this, "请稍等");
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onResult(Response response) {
        LogUtils.logAuto(LogUtils.dump(response));
        // Only report and close replies are handled; other APIs are just logged.
        switch (response.getApi()) {
            // 举报话题
            case topicReport:
                // Follow-up work runs 2 seconds after a successful reply; a failed reply only closes
                // the loading dialog.
                if (response.isSuccess()) {
                    // A Handler made with no arguments posts to the looper of the thread that
                    // created it.
                    Handler handler = new Handler();
                    handler.postDelayed(new ChatLoadRunnable(this), 2000);
                } else {
                    LoadingDialog.dismiss();
                }
                break;
            // Same pattern as reporting: on success CloseRoomRunnable runs after 2000 ms,
            // otherwise only the loading dialog is dismissed.
            case topicClose:
                if (response.isSuccess()) {
                    Handler handler = new Handler();
                    handler.postDelayed(new CloseRoomRunnable(this), 2000);
                } else {
                    LoadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onText(String tag) {
        try {
            // Reloads this room's topic by id only when the zone module no longer has the tag and
            // the tag is this room's; other tags are ignored.
            if (!ModuleHub.getZoneModule().hasTopic(tag)) {
                if (zoneData.getTag().equals(tag)) {
                    ModuleHub.getZoneModule().loadTopic(zoneData.getTid(), new RoomErrorCallback(this));
                }
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onListLoaded(boolean isCache, List chatMessages) {

    }

    @Override
    public boolean shouldShow(ChatMessage item) {
        // Every message in the room is shown.
        return true;
    }

    @Override
    public boolean onMessageCopy(ChatMessage item) {
        // The user's own messages return false; for others the sender is looked up and a card
        // shown, and true is returned even when no user is found.
        if (chatViewLayout.getChatAdapter().isSelf(item.getSenderId()))
            return false;

        // 他人的消息：弹出用户卡片
        UserInfo uInfo = UserInfo.toUser(chatViewLayout.getChatAdapter().findUser(item.getSenderId()));
        if (uInfo != null)
            openChat(chatViewLayout, this, uInfo, zoneData.getTag());

        return true;
    }

    @Override
    public boolean onMessageDelete(ChatMessage item) {
        // Returning false for every message.
        return false;
    }

    @Override
    public void onItemUpdated(boolean isGreeting, ChatMessage item, boolean contentMayChanged) {
        // Type names that map to no ChatMessageType yield null and are ignored; only join and
        // leave messages update the member strip.
        final ChatMessageType type = ChatMessageType.fromName(item.getTypeName());
        if (type != null) {
            switch (type) {
                case CMT_join_topic:
                case CMT_leave_topic:
                    setRoomTopic(item.getContent());
                    break;
            }
        }
    }

    @Override
    public void onListAdded(boolean isCache, List chatMessages) {

    }

    @Override
    public boolean onMessageSelected(ChatMessage item, boolean intercept) {
        return false;
    }

    @Override
    public void onDialogClick(View view) {
    }

    public void setRoomTopic(String topic) {
        // Reads the zone module's current topic again when called and parses the message content
        // into it.
        TopicRankInfo info = ModuleHub.getZoneModule().getTopicData().currentTopic;
        // The message carries the room as it now is; the member strip is refreshed from it.
        info.parseJson(topic);
        refreshUserList(info.getMembers());
    }
}
