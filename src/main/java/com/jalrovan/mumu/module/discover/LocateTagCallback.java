/*
 * Internal callback for getLocateTag. On success, and only when the requested uid equals App.uid,
 * it caches the returned UserInfo in the presenter's helper and broadcasts
 * MT_Discover_message_change with a DiscoverChangedEvent; replies for other users leave the cache
 * untouched.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.app.App;

class LocateTagCallback implements ResultListener {
	final DiscoverPresenter presenter;
	private final long uid;

	LocateTagCallback(DiscoverPresenter presenter, long uid) {
		this.presenter = presenter;
		this.uid = uid;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess() && uid == App.uid) {
			presenter.helper.user = (UserInfo) response.getData();
			EventBus.getInstance().dispatch(EventType.MT_Discover_message_change,
					new DiscoverChangedEvent(LocateTagCallback.this));
		}
	}
}
