/*
 * Request parameters holding only the uid, built for viewLocateTag.
 */
package com.jalrovan.mumu.module.discover;

import java.util.HashMap;

class ViewLocateTagParams extends HashMap {
	final DiscoverPresenter presenter;

	ViewLocateTagParams(DiscoverPresenter presenter, long uid) {
		this.presenter = presenter;
		this.put("uid", uid);
	}
}
