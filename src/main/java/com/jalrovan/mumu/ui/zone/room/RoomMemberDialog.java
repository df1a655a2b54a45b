/*
 * Right-side drawer dialog that lists the members of one zone room, page by page. The constructor
 * sizes and positions the window, inflates the list and at once requests page 1 from the zone
 * module, with itself as listener. Each response appends a page to roomInfo, updates the head
 * count and switches the status view between content, empty and error. Load-more requests the next
 * page into the same flow, and pull-to-refresh is disabled, so load-more is the only way more data
 * arrives.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.BaseDialog;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.zone.TopicUsersResult;

public class RoomMemberDialog extends BaseDialog implements ResultListener, PullRefreshListener {

    private View rootView;
    private Context context;                                // 上下文
    private ZoneRoomMemberAdapter adapter;           // 适配器
    private TextView countText;                             // 显示房间人数
    private ExListView listView;                            // 列表控件
    private CustomStatusListView statusListView;            // 带状态的列表控件
    /**
     * Accumulates every loaded page; its total, hasMore and next page number drive the count text
     * and paging.
     */
    private PagedList roomInfo = new PagedList();           // 当前房间信息
    /**
     * Public so member rows can pass it to openChat; it starts as null.
     */
    public String roomKey = null;
    /**
     * Handed to the adapter so that its rows can open chats in this chat view.
     */
    public ChatViewLayout chatView;

    private long roomId = 0;

    public RoomMemberDialog(Context context, long roomId, ChatViewLayout chatView) {
        super(context);
        this.context = context;
        this.roomId = roomId;
        this.chatView = chatView;

        initWindow();
    }

    private void initWindow() {
        // 80% of the screen width and full height; with Gravity.RIGHT set below, the dialog sits
        // against the right edge like a drawer.
        getDialog().setWidthRatio(0.8);
        getDialog().setHeightRatio(1.0);

        getDialog().setAnimationStyle(R.style.rightdialog);// 动画效果
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;// 去背景遮盖
        lp.gravity = Gravity.RIGHT;
        window.setAttributes(lp);
        // Views are built only after the window is configured, and building them already starts
        // the first network load.
        initViews();
    }

    private void initViews() {
        setLayoutId(R.layout.zone_chat_room_members);
        rootView = getContentView();

        countText = (TextView) rootView.findViewById(R.id.room_members_count);
        statusListView = (CustomStatusListView) rootView.findViewById(R.id.room_members_listview);
        listView = statusListView.getListView();

        // Only load-more is enabled, which is why onRefresh has nothing to do.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshListener(this);

        // Starts with no data; rows are supplied through setList once the first page arrives.
        adapter = new ZoneRoomMemberAdapter(context, null, this);
        adapter.chatView = chatView;

        listView.setAdapter(adapter);
        // The loading state stays until onResult replaces it with content, empty or error.
        statusListView.showLoading();

        // Paging starts at 1; later pages come from roomInfo.getNextPage() in onLoadMore.
        ModuleHub.getZoneModule().loadTopicUsers(roomId, 1, this);
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            TopicUsersResult topicUsersResult = (TopicUsersResult) response.getData();
            // Pages accumulate rather than replace each other, so the adapter always receives the
            // full list loaded so far.
            roomInfo.addPage(topicUsersResult.getUserPage());

            // Example: a total of 37 makes the label end in 37.
            countText.setText("当前房间人数" + roomInfo.getTotal() + "");

            if (roomInfo.getAll().size() > 0) {
                adapter.setList(roomInfo.getAll());

                statusListView.showContent();

                // Load-more is turned off once the last page is in, and stopLoading ends the
                // pending load state of the request that just finished.
                listView.setPullLoadEnable(roomInfo.hasMore());
                listView.stopLoading();
            } else {
                // Empty data.
                statusListView.showEmpty();
            }
        } else {
            // Error data.
            statusListView.showError();
        }
    }

    @Override
    public void onRefresh() {
        // No impl.
    }

    @Override
    public void onLoadMore() {
        ModuleHub.getZoneModule().loadTopicUsers(roomId, roomInfo.getNextPage(), this);
    }

}
