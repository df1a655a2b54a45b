/*
 * Ends a download for loadStringRequest: passes the shared result to callback on success, and
 * marks it as an error first on failure.
 */
package com.jalrovan.mumu.bean.net;

class DownloadTaskListener implements HttpTaskListener {
	private final ResultListener callback;
	private final Response result;

	DownloadTaskListener(CacheLoader owner, ResultListener callback, Response result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void onSuccess(BaseHttpTask task) {
		if (this.callback != null) {
			this.callback.onResult(this.result);
		}
	}

	@Override
	public void onFailure(BaseHttpTask task, Exception e) {
		// Marking the result as an error here replaces whatever handleEntity set, so the callback
		// always sees a failure as an error.
		this.result.setError();
		this.result.setFromCache(false);
		if (this.callback != null) {
			this.callback.onResult(this.result);
		}
	}
}
