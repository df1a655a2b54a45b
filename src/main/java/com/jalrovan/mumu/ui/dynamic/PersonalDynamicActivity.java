/*
 * Shows one user's list of dynamics under a profile header panel, with pull-to-refresh and
 * load-more. Pages are requested from the dynamic manager with firstPageListener (cursor 0) or
 * nextPageListener (the last item's id as the cursor). handleLoadResult replaces the adapter's
 * list when refresh is true and appends to it otherwise. When the profile belongs to the current
 * user (uid equals App.uid), the activity also subscribes to delete, publish, profile-change and
 * comment events. It then edits the adapter's list in place, keeping each day's date label on the
 * first item of that day and the header's empty-state text in step with the list size.
 */
package com.jalrovan.mumu.ui.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.module.dynamic.DynamicListResult;
import com.jalrovan.mumu.module.dynamic.DynamicParser;
import com.jalrovan.mumu.module.message.system.SystemUid;
import com.jalrovan.mumu.ui.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PersonalDynamicActivity extends BaseActivity implements EventListener, PullListener {

    private UserInfo userInfo;

    private ExListView listView;

    /**
     * Passed with cursor 0 by onCreate and onRefresh, so its responses start the list over.
     */
    ResultListener firstPageListener = new FirstPageCallback(PersonalDynamicActivity.this);

    /**
     * Passed only by onLoadMore, with the id of the last listed item as the paging cursor.
     */
    ResultListener nextPageListener = new NextPageCallback(PersonalDynamicActivity.this);

    DynamicListHelper helper;

    /**
     * Created with a null list, so getList stays null until the first setList; every list method
     * checks for this.
     */
    com.jalrovan.mumu.ui.dynamic.adapter.DynamicAdapter adapter;

    private LinearLayout publishLayout;

    private com.jalrovan.mumu.ui.dynamic.panel.ProfileHeaderPanel headerPanel;

    private TextView publishText;

    /**
     * Removes the first item whose dynamic id matches; ids not in the list leave it unchanged
     * apart from the header text and the redraw.
     */
    private void removeDynamic(long id) {
        if (null != adapter.getList()) {
            List<DynamicItem> dynamics = adapter.getList();
            for (int i = 0; i < dynamics.size(); i++) {
                DynamicItem item = dynamics.get(i);
                if (item.getDynamic().getId() == id) {
                    // Only the first item of a day carries a date label, so a labelled item passes
                    // its label on to an unlabelled successor. For example, removing A("Mar 5")
                    // from [A("Mar 5"), B(""), C("Mar 4")] gives [B("Mar 5"), C("Mar 4")].
                    if (!TextUtils.isEmpty(item.getDateLabel()) && i + 1 < dynamics.size()) {
                        DynamicItem next = dynamics.get(i + 1);
                        if (TextUtils.isEmpty(next.getDateLabel())) {
                            next.setDateLabel(item.getDateLabel());
                        }
                    }
                    dynamics.remove(i);
                    break;
                }
            }

            // An emptied list shows an own-profile prompt, which includes the follower count only
            // when that count is positive.
            if (dynamics.size() == 0) {
                int mark = DataManager.getUserManager().getUserInfo().getMarkMeNum();
                if (mark > 0) {
                    headerPanel.setEmptyText("当前有" + DataManager.getUserManager().getUserInfo().getMarkMeNum() + "个人关注了你\n发布动态展现你更好的一面");
                } else {
                    headerPanel.setEmptyText("发布动态展现你更好的一面");
                }
            } else {
                headerPanel.setEmptyText("");
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * r.getData() must be a DynamicListResult on success. On failure the list is left as it is and
     * a toast is shown.
     */
    void handleLoadResult(Response r, boolean refresh) {
        if (r.isSuccess()) {
            List<DynamicItem> list = DynamicParser.parseDynamicList((DynamicListResult) r.getData());
            if (refresh) {
                // The empty-state wording depends on whose profile is open: a publish prompt for
                // the current user, or a "has not posted" line for anyone else.
                if (userInfo.getuId() == App.uid) {
                    if (list.size() == 0) {
                        int mark = DataManager.getUserManager().getUserInfo().getMarkMeNum();
                        if (mark > 0) {
                            headerPanel.setEmptyText("当前有" + DataManager.getUserManager().getUserInfo().getMarkMeNum() + "个人关注了你\n发布动态展现你更好的一面");
                        } else {
                            headerPanel.setEmptyText("发布动态展现你更好的一面");
                        }
                    } else {
                        headerPanel.setEmptyText("");
                    }
                } else {
                    if (list.size() == 0) {
                        int sex = userInfo.getSex();
                        // Sex 1 selects the male pronoun; any other value, including unset,
                        // selects the female one.
                        String txt = sex == 1 ? "他" : "她";
                        headerPanel.setEmptyText(txt + "还没有发布过动态");
                    } else {
                        headerPanel.setEmptyText("");
                    }
                }

                // For another user, the image URL in the response is copied into userInfo, and the
                // header is rebound with 0 as its time argument.
                if (userInfo.getuId() != App.uid) {
                    Log.d("_test", "in destribute " + ((DynamicListResult) r.getData()).getImageUrl());
                    userInfo.setDynamic_img(((DynamicListResult) r.getData()).getImageUrl());
                    headerPanel.bindUser(userInfo, 0);
                }


                adapter.setList(list);
                Log.d("_test", "destribute " + ((DynamicListResult) r.getData()).getImageUrl());
            } else {
                adapter.addList(list);
            }
            // Load-more is enabled only while the server reports more pages, so the final page
            // turns it off.
            listView.setPullLoadEnable(((DynamicListResult) r.getData()).hasMore());

        } else {
            ToastUtils.showText("加载失败");
        }

        // Runs on both success and failure, so the pull indicator always ends.
        listView.stopLoading();
    }

    /**
     * Handles a dynamic from a publish event; an id already in the list makes it a no-op.
     */
    private void addDynamic(DynamicItem dynamic) {
        if (null != adapter.getList()) {
            List<DynamicItem> dynamics = adapter.getList();
            for (DynamicItem item : dynamics) {
                if (item.getDynamic().getId() == dynamic.getDynamic().getId()) {
                    return;
                }
            }

            // If the new item was created on the same day and month as the current top item's
            // label, that label is cleared so the day is labelled once, on the new top item.
            if (dynamics.size() != 0) {
                Calendar c1 = DateUtil.toCalendar(dynamic.getDynamic().getCreateTime());
                Calendar c2 = DateUtil.toCalendar(dynamics.get(0).getDateLabel());
                if (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
                        && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)) {
                    dynamics.get(0).setDateLabel("");
                }
            }

            // The new item gets its own creation time as its label and goes to index 0, the top of
            // the list.
            dynamic.setDateLabel(dynamic.getDynamic().getCreateTime());
            dynamics.add(0, dynamic);
            if (dynamics.size() == 0) {
                int mark = DataManager.getUserManager().getUserInfo().getMarkMeNum();
                if (mark > 0) {
                    headerPanel.setEmptyText("当前有" + DataManager.getUserManager().getUserInfo().getMarkMeNum() + "个人关注了你\n发布动态展现你更好的一面");
                } else {
                    headerPanel.setEmptyText("发布动态展现你更好的一面");
                }
            } else {
                headerPanel.setEmptyText("");
            }

            adapter.notifyDataSetChanged();
        } else {
            List<DynamicItem> dynamics = new ArrayList<DynamicItem>();
            dynamic.setDateLabel(dynamic.getDynamic().getCreateTime());
            dynamics.add(dynamic);
            adapter.setList(dynamics);
        }
    }

    /**
     * Reads userInfo, so it must run after the intent extra has been read. The publish button
     * stays visible and clickable only on the current user's own profile.
     */
    private void initViews() {
        publishLayout = (LinearLayout) findViewById(R.id.right_menu_layout);
        publishText = (TextView) findViewById(R.id.right_menu_text);
        publishText.setTextColor(getResources().getColor(R.color.yellow));
        publishText.setText("发布");
        publishLayout.setVisibility(View.VISIBLE);
        if (userInfo.getuId() == App.uid) {
            publishLayout.setOnClickListener(new PublishClickListener(PersonalDynamicActivity.this));
        } else {
            publishLayout.setVisibility(View.GONE);
        }

        helper = new DynamicListHelper(this);
        helper.setListener(new ListHelperListener(this));

        listView = (ExListView) findViewById(R.id.list);
        adapter = new com.jalrovan.mumu.ui.dynamic.adapter.DynamicAdapter(this, null, helper);

        headerPanel = new com.jalrovan.mumu.ui.dynamic.panel.ProfileHeaderPanel(this);
        headerPanel.bindUser(userInfo, DataManager.getSettings().getLastUpdateTime());

        // The header is added before setAdapter, so the profile panel sits above the first dynamic
        // row.
        listView.addHeaderView(headerPanel.getView());
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        // Load-more starts off and is switched on only by a loaded page whose response has more
        // entries.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
    }

    @Override
    public void onEvent(EventType type, ValueHolder event) {
        // The event value's type depends on the event: a Long id for delete and comment change, a
        // DynamicItem for publish, and unused for profile change.
        switch (type) {
            case MT_Dynamic_Delete:
                long id = (Long) event.getValue();
                removeDynamic(id);
                break;
            case MT_Dynamic_Publish:
                DynamicItem item = (DynamicItem) event.getValue();
                addDynamic(item);
                break;
            case MT_MyInfo_Change:
                headerPanel.bindUser(DataManager.getUserManager().getUserInfo(), DataManager.getSettings().getLastUpdateTime());
                break;
            case MT_Dynamic_Comment_Change:
                long tid = (Long) event.getValue();

                // Only changes under the comments-to-me system uid refresh the header's comment
                // area; other ids are only logged.
                if (tid == SystemUid.UID_COMMENT_TOME.uid) {
                    headerPanel.refreshComments(DataManager.getSettings().getLastUpdateTime());
                }
                Log.d("_test", "onMessage " + type.toString() + "  " + DataManager.getSettings().getLastUpdateTime());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Needs a non-empty list, because the last item's dynamic id is the paging cursor.
        if (null != adapter.getList() && adapter.getList().size() != 0) {
            if (userInfo.getuId() == App.uid) {
                // The own feed passes the cursor to loadFirstPage, while another user's feed uses
                // loadPage with that user's uid.
                DataManager.getDynamicManager().loadFirstPage(nextPageListener, adapter.getList().get(adapter.getList().size() - 1).getDynamic().getId());
            } else {
                DataManager.getDynamicManager().loadPage(nextPageListener, userInfo.getuId(), adapter.getList().get(adapter.getList().size() - 1).getDynamic().getId());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Cursor 0 together with firstPageListener makes the result replace the whole list.
        if (userInfo.getuId() == App.uid) {
            DataManager.getDynamicManager().loadFirstPage(firstPageListener, 0);
        } else {
            DataManager.getDynamicManager().loadPage(firstPageListener, userInfo.getuId(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_list);

        LoadingDialog.show(this, "加载中");

        // The extra must be present, because initViews, the title and the branch below all read
        // userInfo without a null check.
        userInfo = (UserInfo) getIntent().getParcelableExtra("userInfo");

        initViews();
        setTitleText(R.id.titleTextView, userInfo.getuId() == App.uid ? "我的动态" : (userInfo.getNickName() + "的动态"));

        // Only the current user's own feed registers for events, so other users' feeds never
        // change except by reloading.
        if (userInfo.getuId() == App.uid) {
            registerEvent(EventType.MT_Dynamic_Comment_Change, this);
            registerEvent(EventType.MT_MyInfo_Change, this);
            registerEvent(EventType.MT_Dynamic_Delete, this);
            registerEvent(EventType.MT_Dynamic_Publish, this);

            DataManager.getDynamicManager().loadFirstPage(firstPageListener, 0);
        } else {
            DataManager.getDynamicManager().loadPage(firstPageListener, userInfo.getuId(), 0);
        }

        LoadingDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the list each time the activity returns to the foreground.
        adapter.notifyDataSetChanged();
    }
}
