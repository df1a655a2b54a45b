/*
 * Request parameters holding only the uid, built for getLocateTag.
 */
package com.jalrovan.mumu.module.discover;

import java.util.HashMap;

class UidParams extends HashMap {
	final DiscoverPresenter presenter;

	UidParams(DiscoverPresenter presenter, long uid) {
		this.presenter = presenter;
		this.put("uid", uid);
	}
}
