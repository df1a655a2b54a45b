/*
 * Starts at most one background login at a time, giving the cookie, sysinfo value and listener to
 * a fresh LoginTask.
 */
package com.jalrovan.mumu.module.service;

import android.os.AsyncTask;

public class LoginRequester {
	private LoginTask task = null;
	
	public void request(String cookie, int sysinfo, LoginListener listener) {
		// A call made while a task is still pending is ignored, so that call's listener is never
		// notified.
		if (task == null || task.isCancelled() || task.getStatus() == AsyncTask.Status.FINISHED) {
			task = new LoginTask(this);
			task.listener = listener;
			task.sysInfo = sysinfo;
			task.execute(new String[]{cookie});
		}
	}
}
