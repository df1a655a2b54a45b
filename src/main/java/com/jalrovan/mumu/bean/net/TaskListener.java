/*
 * Callbacks that HttpTask.onPostExecute calls on the main thread, one per finished task; the
 * exception may be null.
 */
package com.jalrovan.mumu.bean.net;

public interface TaskListener {

	void onTaskSuccess(HttpTask task);
	
	void onTaskFailure(HttpTask task, Exception exception);
	
}
