/*
 * Applies a finished message-page load to the discover message fragment. A successful page is
 * appended to the fragment's accumulated list, and the full list is pushed to the adapter. The
 * status view then shows content, the empty view, or the error view. The load-more and refresh
 * indicators are stopped whatever the outcome.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.discover.UserPageResponse;
import com.jalrovan.mumu.share.TaskCallback;

class MessageLoadCallback implements TaskCallback {
    final DiscoverMessageFragment fragment;
    private final Response result;

    MessageLoadCallback(DiscoverMessageFragment fragment, Response result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void execute() {
        if (result.isOk()) {
            UserPageResponse response = (UserPageResponse) result.getData();
            // Page 1 means a fresh load, so the earlier pages are dropped before this page is
            // appended.
            if (response.getUsers().getCurrentPage() == 1) {
                fragment.messageList.reset();
            }
            fragment.messageList.addPage(response.getUsers());
            fragment.adapter.setList(fragment.messageList.getAll());
            //  处理分页情况
            fragment.listView.setPullLoadEnable(fragment.messageList.hasMore());
            fragment.statusListView.showContent();
            // This check runs after showContent, so an empty list replaces the content with the
            // empty view and its refresh action.
            if (fragment.adapter.getList().size() <= 0) {
                fragment.statusListView.showEmpty("暂无数据", "点击刷新", new MessageRefreshListener(this));
            }
        } else {
            fragment.statusListView.showError("点击刷新", new MessageRetryListener(this));
        }
        fragment.listView.stopLoadMore();
        fragment.listView.stopRefresh();
    }
}
