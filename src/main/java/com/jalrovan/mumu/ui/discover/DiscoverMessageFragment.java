/*
 * Tab listing discover messages fetched through the contact module's searchLocateTags, with
 * pull-to-refresh and load-more. The first query starts in onCreateView. Pull-to-refresh and the
 * discover message change event both requery page 1, while load-more asks for messageList's next
 * page. Every response arrives in onResult, which hands it to a MessageLoadCallback run through
 * DelayUtil. onResume and becoming visible both rebind the adapter to everything messageList
 * holds.
 */
package com.jalrovan.mumu.ui.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.ui.discover.adapter.DiscoverAdapter;

public class DiscoverMessageFragment extends BaseFragment implements EventListener, ResultListener, PullRefreshListener {


    CustomStatusListView statusListView;
    ExListView listView;

    /**
     * Created in onCreateView before the first query, so onLoadMore and the rebinding methods can
     * use it.
     */
    PagedList messageList; // 消息列表
    DiscoverAdapter adapter; // 列表适配器.

    private void initListView() {
        statusListView = (CustomStatusListView) findView(R.id.discover_message_list);
        listView = statusListView.getListView();
        statusListView.showContent();
        adapter = new DiscoverAdapter(getActivity(), null);
        listView.setAdapter(adapter);

        listView.setPullListener(this);
    }

    @Override
    public void onEvent(EventType type, ValueHolder val) {
        if (type == EventType.MT_Discover_message_change) {
            // Same request as a pull-to-refresh: flag true and page 1.
            ModuleHub.getContactModule().searchLocateTags(true, 1, this);
        }
    }

    @Override
    public void onResult(Response response) {
        // The response is not applied here; MessageLoadCallback receives this fragment and the
        // response once DelayUtil runs it with 500.
        DelayUtil.runDelayed(new MessageLoadCallback(this, response), 500);
    }

    @Override
    public void onRefresh() {
        ModuleHub.getContactModule().searchLocateTags(true, 1, this);
    }

    @Override
    public void onLoadMore() {
        // The false flag and the next page number set this apart from the page-1 requests that
        // pass true.
        ModuleHub.getContactModule().searchLocateTags(false, messageList.getNextPage(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        inflateView(R.layout.discover_message_fragment);
        initListView();
        handleRequest(EventType.MT_Discover_message_change, this);
        messageList = new PagedList();
        // The loading state is shown before the first query is sent.
        statusListView.showLoading();
        ModuleHub.getContactModule().searchLocateTags(true, 1, this);
        return getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setList(messageList.getAll());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible triggers a rebind; becoming hidden leaves the list as it is.
        if(isVisibleToUser){
            adapter.setList(messageList.getAll());
        }
    }
}
