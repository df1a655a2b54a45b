/*
 * Shows a paged list of local dynamic items that are loaded in pages of 30 through the dynamic
 * manager, using a filter read from config. onCreateView requests the first page, pull-to-refresh
 * calls fetchLatest with the newest id, and load-more passes the oldest id. Results come back
 * through callback objects that hold this fragment and end in handleLoadResult. The cursor list
 * returned with each page is kept and sent with the next request. Publish and delete events update
 * the list in place without a reload.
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
import com.jalrovan.mumu.ui.dynamic.DynamicListHelper;
import com.jalrovan.mumu.ui.dynamic.adapter.DynamicListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalDynamicFragment extends BaseFragment implements EventListener, PullListener {

    private ExListView listView;
    DynamicListAdapter adapter;
    private RelativeLayout headerLayout;
    DynamicListHelper listHelper;
    CustomStatusListView statusListView;
    /**
     * Cursors from the last successful page; this is null until then and is sent with every later
     * request.
     */
    ArrayList pageCursors;
    /**
     * Sent as the filter with every local request; read from config key dynamic_filter, where an
     * unset key gives -1.
     */
    int filter;

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    /**
     * Removes only the first item whose info id matches, and notifies the adapter even when
     * nothing matched; it does nothing while the adapter has no list.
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
     * Puts a newly published item at the top unless an item with the same info id is already
     * listed, so a repeated event adds no duplicate row; with no list yet, it starts one holding
     * only this item.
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
        listHelper.setListener(new LocalDynamicHelperListener(this));
        // The trailing 1 is this page's adapter mode; the mark page passes 0.
        adapter = new DynamicListAdapter(getActivity(), null, listHelper, 1);
        listView.setAdapter(adapter);
        // Pull-to-refresh and load-more from the list arrive in this fragment's onRefresh and
        // onLoadMore.
        listView.setXListViewListener(this);
    }


    /**
     * Publish events carry a DynamicItem and delete events a Long id; onCreateView registers for
     * both.
     */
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
     * Asks for up to 30 items older than the last row, using its info id as the anchor with
     * refresh false. It reads the last element, so the list must be non-empty; pull-load is
     * enabled only after a non-empty page.
     */
    @Override
    public void onLoadMore() {
        DataManager.getDynamicManager().loadLocalDynamics(loadMoreCallback, false, 30, filter,
                ((DynamicItem) adapter.getList().get(adapter.getList().size() - 1)).getInfo().getId(), pageCursors);
    }

    /**
     * Both callbacks hold this fragment: refreshCallback serves first loads and refreshes, and
     * loadMoreCallback serves onLoadMore.
     */
    ResultListener refreshCallback = new LocalRefreshCallback(this);

    ResultListener loadMoreCallback = new LocalLoadMoreCallback(this);

    /**
     * Uses the id of the top row as the divider, or 0 when the list is empty; e.g. a top row with
     * id 812 sends dividerId 812 with refresh true.
     */
    public void fetchLatest() {
        long dividerId = 0;
        if (adapter.getList() != null && adapter.getList().size() != 0) {
            dividerId = ((DynamicItem) adapter.getList().get(0)).getInfo().getId();
        }
        DataManager.getDynamicManager().loadLocalDynamics(refreshCallback, true, 30, filter, dividerId, pageCursors);
    }

    @Override
    public void onRefresh() {
        fetchLatest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Stored as a long and cast to int, so the unset default arrives as -1.
        filter = (int) DataManager.getConfig().getLong("dynamic_filter", -1L);

        Log.d("_test","onCreateView "+DataManager.getConfig().getLong("dynamic_filter", -1L)+"   "+(int) DataManager.getConfig().getLong("dynamic_filter", -1L));
        setContentLayout(R.layout.dynamic_local_fragment);
        initListView();
        statusListView.showLoading();
        // The first request has divider 0 and no cursors, because pageCursors is still null.
        DataManager.getDynamicManager().loadLocalDynamics(refreshCallback, true, 30, filter, 0L, pageCursors);
        registerEvent(EventType.MT_Dynamic_Publish, this);
        registerEvent(EventType.MT_Dynamic_Delete, this);
        Log.d("dynamic", "---------dynamic");
        return getContentView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the page resumes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d("_test","setUserVisibleHint "+isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * On success, the filter is reread from config and the page's cursors are kept. A non-empty
     * page replaces the list on refresh and is appended on load-more, and it is set in either case
     * when the list was empty. Load-more stays on only for a full page, e.g. 30 items enable it
     * and 12 disable it; an empty page disables it and leaves the shown list unchanged.
     */
    private void handleLoadResult(Response dataResult, boolean isRefresh) {
        if (dataResult.isSuccess()) {
            DynamicPage page = (DynamicPage) dataResult.getData();

            filter = (int) DataManager.getConfig().getLong("dynamic_filter", -1L);

            pageCursors = page.getCursors();
            if (page.getList().size() > 0) {
                if (adapter.getList() != null && adapter.getList().size() > 0) {
                    if (isRefresh) {
                        adapter.setList(page.getList());
                    } else {
                        adapter.addList(page.getList());
                    }
                } else {
                    adapter.setList(page.getList());
                }
                listView.setPullLoadEnable(page.getList().size() >= 30);
            } else {
                listView.setPullLoadEnable(false);
            }
            statusListView.showContent();
        } else {
            // On failure, rows already shown stay and only a toast appears; with nothing shown,
            // the error state appears, and clicking it retries through LocalRetryClickListener.
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                ToastUtils.showText("网络错误，请重试");
            } else {
                statusListView.showError("点击刷新", new LocalRetryClickListener(this));
            }
        }
        // Runs on both paths, so the refresh header and the load-more footer always stop.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    // Entry point for the load callbacks to hand a result back to the fragment.
    static void dispatchLoadResult(LocalDynamicFragment fragment, Response dataResult, boolean isRefresh) {
        fragment.handleLoadResult(dataResult, isRefresh);
    }
}
