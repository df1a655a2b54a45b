/*
 * Shows a paged list of mark dynamic items, loaded 30 at a time with filter value 0 through the
 * dynamic manager, following the same flow as the local page. onCreateView loads the first page,
 * pull-to-refresh sends the newest id and load-more the oldest, and results return through
 * callbacks into handleLoadResult, which keeps the returned cursors for the next request.
 * refreshIfNeeded reloads when the mark_dynamic badge shows unread items. It is called on resume,
 * on visibility-hint changes and by the parent screen when it is shown again. Publish and delete
 * events edit the list in place.
 */
package com.jalrovan.mumu.ui.dynamic.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.module.dynamic.DynamicPage;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.ui.dynamic.DynamicListHelper;
import com.jalrovan.mumu.ui.dynamic.adapter.DynamicListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarkDynamicFragment extends BaseFragment implements EventListener, PullListener {

    private ExListView listView;
    DynamicListAdapter adapter;
    private RelativeLayout headerLayout;
    DynamicListHelper listHelper;
    CustomStatusListView statusListView;
    ArrayList pageCursors;
    private int filter = 0;

    /**
     * Drops the first row whose info id equals dynamicId and notifies the adapter whether or not a
     * row matched; without a list it does nothing.
     */
    private void removeDynamicById(long dynamicId) {
        if (adapter.getList() != null) {
            List<DynamicItem> list = adapter.getList();
            for (int i = 0; i < list.size(); i ++) {
                if (list.get(i).getInfo().getId() == dynamicId) {
                    list.remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the item at the top unless a row with the same info id already exists, so a repeated
     * publish event does not duplicate it; with no list yet, a one-item list is set.
     */
    private void addDynamic(DynamicItem dynamicItem) {
        if (adapter.getList() != null) {
            List<DynamicItem> list = adapter.getList();
            for (DynamicItem item : list) {
                if (item.getInfo().getId() == dynamicItem.getInfo().getId())
                    return;
            }
            list.add(0, dynamicItem);
            adapter.notifyDataSetChanged();
        } else {
            List<DynamicItem> list = new ArrayList<DynamicItem>();
            list.add(dynamicItem);
            adapter.setList(list);
        }
    }

    private void initListView() {
        statusListView = (CustomStatusListView) findView(R.id.statusListView);
        headerLayout = (RelativeLayout) findView(R.id.custom_dynm_header);
        listView = statusListView.getExListView();
        listHelper = new DynamicListHelper(getActivity());
        listHelper.setListener(new MarkDynamicHelperListener(this));
        // Adapter mode 0 here, against 1 on the local page.
        adapter = new DynamicListAdapter(getActivity(), null, listHelper, 0);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
    }


    @Override
    public void onEvent(EventType msgType, ValueHolder event) {
        switch (msgType) {
            case MT_Dynamic_Publish:
                addDynamic((DynamicItem) event.getValue());
                break;
            case MT_Dynamic_Delete:
                removeDynamicById((Long) event.getValue());
                break;
        }
    }

    /**
     * Reloads only when the badge count is positive, the view exists, and pageCursors is a
     * non-null empty list. A null pageCursors (no successful load yet) or one with entries skips
     * the reload. The reload shows the loading state and uses divider 0 with refresh true, so it
     * replaces the list.
     */
    public void refreshIfNeeded() {
        if (DataManager.getBadgeManager().getCount(UnreadTabType.mark_dynamic) > 0) {
            if (statusListView == null)
                return;
            if (pageCursors == null || pageCursors.size() != 0)
                return;
            statusListView.showLoading();
            DataManager.getDynamicManager().loadMarkDynamics(refreshCallback, true, 30, 0, 0L, pageCursors);
        }
    }

    @Override
    public void onLoadMore() {
        // Requests up to 30 items older than the last row's info id, so the list must be
        // non-empty; pull-load is only enabled after items arrive.
        DataManager.getDynamicManager().loadMarkDynamics(loadMoreCallback, false, 30, 0,
                ((DynamicItem) adapter.getList().get(adapter.getList().size() - 1)).getInfo().getId(), pageCursors);
    }

    ResultListener refreshCallback = new MarkRefreshCallback(this);

    ResultListener loadMoreCallback = new MarkLoadMoreCallback(this);

    /**
     * Sends the top row's id as the divider, or 0 for an empty list; e.g. a top row with id 530
     * gives dividerId 530.
     */
    public void fetchLatest() {
        long dividerId = 0;
        if (adapter.getList() != null && adapter.getList().size() != 0) {
            dividerId = ((DynamicItem) adapter.getList().get(0)).getInfo().getId();
        }
        DataManager.getDynamicManager().loadMarkDynamics(refreshCallback, true, 30, 0, dividerId, pageCursors);
    }

    @Override
    public void onRefresh() {
        fetchLatest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.dynamic_mark_fragment);

        initListView();
        statusListView.showLoading();
        // Requests the first page with no cursors yet, because pageCursors is still null.
        DataManager.getDynamicManager().loadMarkDynamics(refreshCallback, true, 30, 0, 0L, pageCursors);
        return getContentView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfNeeded();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView, while statusListView is still null;
        // refreshIfNeeded returns early in that case.
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("_test","-----setUserVisibleHint-------"+" = "+(statusListView == null));
        Log.d("_test","-----setUserVisibleHint------- "+" value ="+DataManager.getBadgeManager().getCount(UnreadTabType.mark_dynamic));
        refreshIfNeeded();
    }

    /**
     * Unlike on the local page, a refresh always replaces the list, even with an empty page. After
     * a load-more, pull-load stays on if any items came back: a refresh of 30 enables it, a
     * load-more of 5 keeps it on, and 0 turns it off.
     */
    private void handleLoadResult(Response dataResult, boolean isRefresh) {
        if (dataResult.isSuccess()) {
            DynamicPage page = (DynamicPage) dataResult.getData();
            pageCursors = page.getCursors();
            if (isRefresh) {
                Log.d("_test","destribute "+page.getList().size());
                adapter.setList(page.getList());
                listView.setPullLoadEnable(page.getList().size() >= 30);
            } else {
                adapter.addList(page.getList());
                listView.setPullLoadEnable(page.getList().size() > 0);
            }
            // Checked after the update, so an empty refresh shows the empty message instead of old
            // rows.
            if (adapter.getList() == null || adapter.getList().size() == 0) {
                statusListView.showEmpty("暂时还没有标记用户");
            } else {
                statusListView.showContent();
            }
        } else {
            // On failure, a toast appears when rows are already shown; otherwise the error state
            // appears, and clicking it retries through MarkRetryClickListener.
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                ToastUtils.showText("网络错误，请重试");
            } else {
                statusListView.showError("点击刷新", new MarkRetryClickListener(this));
            }
        }
        // Runs after both success and failure, so the refresh and load-more indicators always
        // stop.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    // Entry point for the load callbacks to hand a result back to the fragment.
    static void dispatchLoadResult(MarkDynamicFragment fragment, Response dataResult, boolean isRefresh) {
        fragment.handleLoadResult(dataResult, isRefresh);
    }

}
