/*
 * Receives a finished BaseHttpTask's outcome; error may be null.
 */
package com.jalrovan.mumu.bean.net;

public interface HttpTaskListener {
	public void onSuccess(BaseHttpTask task);
	
	public void onFailure(BaseHttpTask task, Exception error);
}
