/*
 * Following page of CareMainAct. It works like the followers page but calls getCareList with list
 * type 1 and uses CareListAdapter mode 3, where tapping a row opens the chat and unfollow menu. It
 * shows the loading state while the first request for 10 users is pending, then the content, an
 * empty message or the error view.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.content.Context;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseInflatedView;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.discover.UserPageResponse;

public class FollowingFragment extends BaseInflatedView implements ResultListener, PullRefreshListener {


    private Context context;
    private ExListView listView;
    private CareListAdapter listAdapter;
    private CustomStatusListView statusView;
    /**
     * Pages loaded since the last refresh. refresh resets it and requests page 1; loadMore
     * requests the page that PagedList reports as next.
     */
    private PagedList paging = new PagedList();
    public FollowingFragment(Context ctx, int layoutId) {
        super(ctx, layoutId);
        this.context = ctx;
        initViews();
        refresh();
    }

    private void initViews() {
        listAdapter = new CareListAdapter(context, null, 3);   //------------我的关注------------
        statusView =  (CustomStatusListView) findChildView(R.id.following_list_view);
        listView = statusView.getListView();
        listView.setRefreshListener(this);
        listView.setRefreshEnabled(false);
        listView.setAdapter(listAdapter);
        // Set before the constructor's refresh sends the first request, so the page shows loading
        // until onResult picks a state.
        statusView.showLoading();
    }

    @Override
    public void onResult(Response response) {
        listView.finishLoading();
        if (response.isSuccess()) {
            UserPageResponse upr = (UserPageResponse) response.getData();
            paging.addPage(upr.getUsers());
            if (paging.getAll().size()>0) {
                listAdapter.setList(paging.getAll());
                listView.setHasMore(paging.hasMore());
                statusView.showContent();
            } else {
                statusView.showEmpty("你还没有关注任何人");
            }
        } else {
            statusView.showError();
        }
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onLoadMore() {
        loadMore();
    }

    public void refresh() {
        paging.reset();
        ModuleHub.getContactModule().getCareList(1, 10, 1, this);
    }

    public void loadMore() {
        ModuleHub.getContactModule().getCareList(paging.getNextPage(), 10, 1, this);
    }
}
