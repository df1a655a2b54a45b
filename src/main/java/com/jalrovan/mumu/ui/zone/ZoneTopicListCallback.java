/*
 * Handles topic list responses for the zone fragment and ignores responses from any other API. For
 * a topic list it stops the loading and refresh indicators. On success it updates the summary,
 * cursor and has-more state from the result and shows either the list or an empty state; on
 * failure it shows an error with a retry action.
 */
package com.jalrovan.mumu.ui.zone;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.zone.TopicListResult;

class ZoneTopicListCallback implements ResultListener {

	final ZoneFragment fragment;
	
	ZoneTopicListCallback(ZoneFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(Response response) {
		if (response.getApi() == ServerApi.topicList) {
            fragment.dismissLoading();
            fragment.topicListView.stopRefresh();
            // The rows are read from the zone module's cached topic data rather than from the
            // response.
            PagedList list = ModuleHub.getZoneModule().getTopicData().topicList;
            if (response.isSuccess()) {
                TopicListResult topic = (TopicListResult) response.getData();
                fragment.showSummary(topic.getSummary());
                // The stored cursor is what the increase, decrease and refresh requests later
                // start from.
                fragment.cursor = topic.getCursor();
                fragment.topicListView.setHasMore(list.hasMore());
                if (list.getAll().size() > 0) {
                    fragment.topicsAdapter.setList(list.getAll());
                    fragment.statusLayout.showContent();
                } else {
                    // An empty list shows the empty-state message in place of the content.
                    fragment.statusLayout.showEmpty("没有找到任何话题\n快去创建一个吧");
                }
            } else {
                fragment.topicListView.stopRefresh();
                fragment.topicListView.stopLoadMore();
                // The retry action gets this callback so it can reach the fragment.
                fragment.statusLayout.showError("点击刷新", new ZoneRefreshClickCallback(this));
            }
		}
	}

}
