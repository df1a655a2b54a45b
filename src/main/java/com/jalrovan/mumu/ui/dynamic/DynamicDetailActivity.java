/*
 * Shows one dynamic, taken from the dynamic manager's current item, as a list header panel chosen
 * by dynamic type. Its comments fill the list below, and an input view sends new comments.
 * onCreate builds the views, listens for deletion and requests the detail. onResult then applies
 * counts, the user card and the first comment batch from the detail response, and appends later
 * comment-list pages. Comment paging is keyed by the id of the last comment in the adapter.
 * DynamicListHelper is shared with the panels, and this activity gives it a listener and a
 * callback.
 */
package com.jalrovan.mumu.ui.dynamic;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.center.user.User;
import com.jalrovan.mumu.module.dynamic.Comment;
import com.jalrovan.mumu.module.dynamic.CommentList;
import com.jalrovan.mumu.module.dynamic.DynamicDetail;
import com.jalrovan.mumu.module.dynamic.DynamicInfo;
import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.module.msgview.chatview.inputview.ChatInputView;

import java.util.List;

/**
 * 动态详情界面
 */
public class DynamicDetailActivity extends BaseActivity implements
        EventListener, ResultListener, PullListener {

    /**
     * Set from getCurrentDynamic at the start of onCreate. Every init step and request reads its
     * type, user or id, so it must not be null.
     */
    DynamicItem dynamicInfo;
    ExListView listView;
    private DynamicListHelper handler;
    com.jalrovan.mumu.ui.dynamic.panel.PublicDynamicPanel dynamicPanel;
    com.jalrovan.mumu.ui.dynamic.panel.OwnerDynamicPanel ownerPanel;
    com.jalrovan.mumu.ui.dynamic.panel.FriendDynamicPanel friendPanel;
    com.jalrovan.mumu.ui.dynamic.panel.UserCardPanel userCard;
    com.jalrovan.mumu.ui.dynamic.adapter.CommentAdapter adapter;
    ChatInputView inputView;
    private int scrollThreshold = 550;
    User currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_detail_activity);
        dynamicInfo = DataManager.getDynamicManager().getCurrentDynamic();

        setBackTitle(R.drawable.titlebar_back, "动态详情");
        initViews();

        addEventListener(EventType.MT_Dynamic_Delete, this);
        // The response arrives in onResult under the getDynamiDetail request type.
        DataManager.getDynamicManager().requestDynamicDetail(this, dynamicInfo.getDynamicInfo().getDynamicId());

        // With the showInput extra, the keyboard is opened by ShowInputRunnable 300 ms later
        // instead of directly in onCreate.
        if (getIntent().getBooleanExtra("showInput", false)) {
            DelayUtil.runDelayed(new ShowInputRunnable(this), 300);
        }
    }

    private void initViews() {
        listView = (ExListView) findViewById(R.id.exlistview);
        inputView = (ChatInputView) findViewById(R.id.inputview);
        handler = new DynamicListHelper(this);


        // For types 1 and 2 the author gets the plain hint and everyone else gets a hint about
        // limited visibility. Type 3 always gets the plain hint. Other types keep the layout's
        // default hint.
        switch (dynamicInfo.getDynamicInfo().getType()) {
            case 1:
            case 2:
                if (dynamicInfo.getUser().getuId() == DataManager.getUserManager().getUserInfo().getuId()) {
                    inputView.setHint("添加评论");
                } else {
                    inputView.setHint("添加评论，仅双方可见");
                }
                break;
            case 3:
                inputView.setHint("添加评论");
                break;
        }


        inputView.setOnSendListener(new CommentSendListener(this));
        // The order matters: initPanels creates the panels, the optional user card and the
        // adapter. bindListeners then configures handler, and initHeaders adds the panels as
        // headers and sets the adapter.
        initPanels();
        bindListeners();
        initHeaders();

    }

    /**
     * Type 3 gets the public panel, a share button and adapter mode 2. Type 2 gets the friend
     * panel, and every other type gets the owner panel. For those two, when the author's uid
     * equals App.uid, a UserCardPanel is created and mode 1 is used for both panel and adapter.
     * Otherwise mode 2 is used.
     */
    private void initPanels() {
        if (dynamicInfo.getDynamicInfo().getType() == 3) {
            setRightButton("分享", new ShareClickListener(this));

            dynamicPanel = new com.jalrovan.mumu.ui.dynamic.panel.PublicDynamicPanel(this, handler);
            dynamicPanel.bindDynamic(dynamicInfo, 1);
            dynamicPanel.setPanelListener(new PanelActionListener(this));
            adapter = new com.jalrovan.mumu.ui.dynamic.adapter.CommentAdapter(this, null, 2);
        } else if (dynamicInfo.getDynamicInfo().getType() == 2) {
            friendPanel = new com.jalrovan.mumu.ui.dynamic.panel.FriendDynamicPanel(this, handler, -1);
            if (dynamicInfo.getUser().getuId() == App.uid) {
                userCard = new com.jalrovan.mumu.ui.dynamic.panel.UserCardPanel(this);

                friendPanel.bindDynamic(dynamicInfo, 1);
                adapter = new com.jalrovan.mumu.ui.dynamic.adapter.CommentAdapter(this, null, 1);
            } else {
                friendPanel.bindDynamic(dynamicInfo, 2);
                adapter = new com.jalrovan.mumu.ui.dynamic.adapter.CommentAdapter(this, null, 2);
            }
        } else {
            ownerPanel = new com.jalrovan.mumu.ui.dynamic.panel.OwnerDynamicPanel(this, handler, -1);
            if (dynamicInfo.getUser().getuId() == App.uid) {
                userCard = new com.jalrovan.mumu.ui.dynamic.panel.UserCardPanel(this);

                ownerPanel.bindDynamic(dynamicInfo, 1);
                adapter = new com.jalrovan.mumu.ui.dynamic.adapter.CommentAdapter(this, null, 1);
            } else {
                ownerPanel.bindDynamic(dynamicInfo, 2);
                adapter = new com.jalrovan.mumu.ui.dynamic.adapter.CommentAdapter(this, null, 2);
            }
        }
    }

    /**
     * The type 3 panel is added directly as a header, and the list starts INVISIBLE. Other types
     * wrap their panel, plus the user card when present, in one vertical white layout added as a
     * single header. The card starts GONE until data arrives.
     */
    private void initHeaders() {
        if (dynamicInfo.getDynamicInfo().getType() == 3) {
            listView.addHeaderView(dynamicPanel.getContentView());
            listView.setVisibility(View.INVISIBLE);
        } else if (dynamicInfo.getDynamicInfo().getType() == 2) {
            // The layout is added as a header first and filled afterwards. Children added later
            // still appear, because the same view object is the header.
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundResource(R.color.white);
            listView.addHeaderView(layout);

            layout.addView(friendPanel.getContentView());
            friendPanel.getContentView().setOnClickListener(new FriendPanelClickListener(this));

            if (userCard != null) {
                layout.addView(userCard.getContentView());
                userCard.getContentView().setVisibility(View.GONE);
            }

        } else {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundResource(R.color.white);
            listView.addHeaderView(layout);

            layout.addView(ownerPanel.getContentView());
            if (userCard != null) {
                layout.addView(userCard.getContentView());
                userCard.getContentView().setVisibility(View.GONE);
            }
        }

        // Set after the header is added, then scroll, item-click and long-click handling is
        // delegated to listener objects built with this activity.
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(false);

        listView.setOnScrollListener(new DetailScrollListener(this));

        listView.setOnItemClickListener(new CommentItemClickListener(this));

        listView.setOnItemLongClickListener(new CommentLongClickListener(this));

    }


    private void bindListeners() {
        handler.setListener(new DetailHelperListener(this));
        handler.setCallback(new DetailHelperCallback(this));
    }

    /**
     * Focus is requested before showSoftInput, because the input method shows for the focused
     * view.
     */
    final void showKeyboard() {
        inputView.getChatTextEdit().requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(inputView.getChatTextEdit(), 0);
    }


    /**
     * initPanels creates exactly one of the three panels, so only one branch runs. The order of
     * the checks does not matter.
     */
    final void refreshPanels() {
        if (ownerPanel != null) {
            ownerPanel.refreshView();
        } else if (dynamicPanel != null) {
            dynamicPanel.refreshView();
        } else if (friendPanel != null) {
            friendPanel.refreshView();
        }
    }


    @Override
    public void onEvent(EventType eType, ValueHolder event) {
        // Closes only when the deleted id carried by the event matches this dynamic's id.
        // Deletions of other dynamics are ignored.
        if (eType == EventType.MT_Dynamic_Delete
                && ((Long) event.getValue()).longValue() == dynamicInfo.getDynamicInfo().getDynamicId()) {
            closePage(); // 被删除了
        }
    }

    @Override
    public void onResult(Response dataResult) {
        // Detail and comment-list requests both report here, so the request type selects the
        // handling.
        if (dataResult.getRequestType() == ServerApi.getDynamiDetail) {
            if (dataResult.isSuccess()) {
                DynamicDetail dynamicDetail = (DynamicDetail) dataResult.getData();
                DynamicInfo itemInfo = dynamicDetail.getDynamicItem().getDynamicInfo();
                DynamicInfo dynamicItem = dynamicInfo.getDynamicInfo();
                // Counts are copied onto the shared DynamicItem only when the response is for the
                // dynamic on screen.
                if (itemInfo.getDynamicId() == dynamicItem.getDynamicId()) {
                    dynamicItem.setCommentCount(itemInfo.getCommentCount());
                    dynamicItem.setPraiseCount(itemInfo.getPraiseCount());
                }

                List dataList = dynamicDetail.getCommentList();
                Log.d("_test", "detail onReqComplete  " + dataList.size());

                if (userCard != null) {
                    userCard.setCardData(dynamicDetail.getUserCardData());
                }
                // The detail batch enables load-more at 40 or more comments. Comment-list pages
                // below use 20, the page size requested in onLoadMore.
                listView.setPullLoadEnable(dataList.size() >= 40);
                // setList replaces the adapter contents with the detail's first batch, while the
                // comment-list branch appends with addList.
                adapter.setList(dataList);
                listView.stopLoading();
            }

        } else if (dataResult.getRequestType() == ServerApi.getDynamicCommentList) {
            Log.d("_test", "result = " + dataResult.isSuccess());
            if (dataResult.isSuccess()) {
                CommentList commentList = (CommentList) dataResult.getData();
                Log.d("_test", "result content = " + commentList.getComments().size());
                listView.setPullLoadEnable(commentList.getComments().size() >= 20);
                adapter.addList(commentList.getComments());


            } else {
                ToastUtils.showText("网络错误");
            }
            // stopLoading runs after both success and failure of a comment page, so the footer
            // never stays in its loading state.
            listView.stopLoading();
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * endid is the id of the last comment shown, or 0 when there are none. For example, if the
     * last comment has id 1234, the next request asks for 20 comments after id 1234.
     */
    @Override
    public void onLoadMore() {
        int endid = 0;
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            endid = ((Comment) adapter.getList().get(adapter.getList().size() - 1)).getCommentInfo().getCommentId();
        }
        Log.d("_test", "endid = " + endid);
        DataManager.getDynamicManager().requestCommentList(this, 20, endid, dynamicInfo.getDynamicInfo().getDynamicId());
    }

    @Override
    protected void onResume() {
        // When the adapter holds a list, it is emptied first, so onLoadMore computes endid 0 and
        // fetches comments from the start. notifyDataSetChanged shows the emptied list until the
        // response arrives.
        if (adapter.getList() != null) {
            adapter.getList().clear();
            onLoadMore();
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
