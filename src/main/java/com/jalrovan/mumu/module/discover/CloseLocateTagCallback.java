/*
 * Internal callback passed by setLocateTag. On success it clears the user cached on the contact
 * module's helper and broadcasts MT_Discover_message_change with a CloseLocateTagEvent; on failure
 * nothing changes.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;

class CloseLocateTagCallback implements ResultListener {
	final DiscoverPresenter presenter;

	CloseLocateTagCallback(DiscoverPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			// Reaches the helper through ModuleHub rather than through the presenter field.
			ModuleHub.getContactModule().getHelper().user = null;
			EventBus.getInstance().dispatch(EventType.MT_Discover_message_change,
					new CloseLocateTagEvent(CloseLocateTagCallback.this));
		}
	}
}
