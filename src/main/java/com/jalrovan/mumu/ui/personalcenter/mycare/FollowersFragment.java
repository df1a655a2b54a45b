/*
 * Followers page of CareMainAct. It loads the followers list in pages of 10 through the contact
 * module's getCareList with list type 0, collects the pages in a PagedList and shows them through
 * a CareListAdapter in mode 2. The constructor builds the views and requests the first page.
 * Further pages are requested when the list asks to load more. Pull-to-refresh is disabled, and
 * CareMainAct calls refresh instead.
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

public class FollowersFragment extends BaseInflatedView implements ResultListener, PullRefreshListener {


    private Context context;
    private CustomStatusListView statusView;
    private ExListView listView;
    private CareListAdapter listAdapter;
    /**
     * Pages received since the last refresh; it is reset before page 1 is requested again.
     */
    private PagedList paging = new PagedList();

    public FollowersFragment(Context ctx, int layoutId) {
        super(ctx, layoutId);
        this.context = ctx;
        initViews();
        // Runs after initViews, because the reply uses listView, statusView and listAdapter.
        refresh();
    }

    private void initViews() {
        listAdapter = new CareListAdapter(context, null, 2); //------------我的粉丝------------
        statusView = (CustomStatusListView) findChildView(R.id.followers_list_view);
        listView = statusView.getListView();
        listView.setRefreshListener(this);
        listView.setRefreshEnabled(false);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onResult(Response response) {
        // finishLoading runs on every reply, success or not, before a status view is chosen.
        listView.finishLoading();
        if (response.isSuccess()) {
            UserPageResponse upr = (UserPageResponse) response.getData();
            paging.addPage(upr.getUsers());
            // The empty message appears only when no page received since the last reset held any
            // user.
            if (paging.getAll().size()>0) {
                listAdapter.setList(paging.getAll());
                listView.setHasMore(paging.hasMore());
                statusView.showContent();
            } else {
                statusView.showEmpty("还没有人关注你");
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
        ModuleHub.getContactModule().getCareList(1, 10, 0, this);
    }

    public void loadMore() {
        ModuleHub.getContactModule().getCareList(paging.getNextPage(), 10, 0, this);
    }
}
