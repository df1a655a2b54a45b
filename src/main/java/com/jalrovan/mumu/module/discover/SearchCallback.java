/*
 * Merges a people-search reply into the presenter's cached PagedList requestA. Page 1 without a
 * full refresh clears the list first, and a non-empty page is then appended.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.net.PageInfo;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;

class SearchCallback implements ResultListener {
	final DiscoverPresenter presenter;
	private final int pageNum;
	/**
	 * Holds searchPersons' isRefreshAll argument, not its refresh flag.
	 */
	private final boolean refresh;

	SearchCallback(DiscoverPresenter presenter, int pageNum, boolean refresh) {
		this.presenter = presenter;
		this.pageNum = pageNum;
		this.refresh = refresh;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			UserPageResponse o = (UserPageResponse) response.getData();
			if (o != null) {
				PageInfo page;
				PagedList pl;
				page = o.getUsers();
				pl = presenter.getHelper().requestA;

				// first page without a full refresh: drop the cached list before appending
				if (pageNum == 1 && !refresh) {
					// Logs the size of the list that is about to be dropped.
					LogUtils.logObject(presenter.getHelper().requestA.getAll().size());
					pl.reset();
				}
				// An empty page is never appended: with pageNum 1, refresh false and no items, the
				// list is simply left empty.
				if (page.getItems().size() > 0) {
					pl.addPage(page);
				}
			}
		}
	}
}
