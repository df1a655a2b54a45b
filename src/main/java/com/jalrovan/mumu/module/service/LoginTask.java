/*
 * Performs the login POST off the main thread and hands the result to a listener when it
 * completes. doInBackground builds a JSON body holding only sysinfo, posts it with the optional
 * cookie and parses a 200 reply into a Response. onPostExecute then passes that Response, with the
 * owning requester, to the listener.
 */
package com.jalrovan.mumu.module.service;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class LoginTask extends AsyncTask {
	final LoginRequester owner;
	public LoginListener listener = null;
	public int sysInfo = 0;
	
	LoginTask(LoginRequester owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * cookies must hold at least one element, and only the first is used.
	 */
	protected Response requestLogin(String... cookies) {
		HttpResponse httpResp = null;
		DefaultHttpClient defaultClient = new DefaultHttpClient();
		// Connecting and each socket read both time out after 6000 ms, so a stalled server ends
		// the attempt after about six seconds.
		defaultClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);
		defaultClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 6 * 1000);

		StringEntity entity = null;
		try {
			JSONObject json = new JSONObject();
			json.putOpt("sysinfo", sysInfo);
			// If building the body throws, entity stays null and the post is sent without a body.
			entity = new StringEntity(json.toString(), "UTF-8");
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}

		HttpPost httpPost = new HttpPost(ServerApi.userLoginKey.getUrl());
		httpPost.setEntity(entity);
		httpPost.addHeader("Charset", "UTF-8");
		if (!TextUtils.isEmpty(cookies[0])) {
			httpPost.setHeader("Cookie", cookies[0]);
		}

		Response response = new Response(ServerApi.userLoginKey);
		// A Response is always returned; on a non-200 status or an IOException it stays in its
		// reset state.
		response.reset();
		try {
			httpResp = defaultClient.execute(httpPost);
			if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				response.parseJson(EntityUtils.toString(httpResp.getEntity()));
			}
		} catch (IOException e) {
			LogUtils.logThrowable(e);
		}

		return response;
	}
	
	protected void deliverResult(Response resp) {
		// Runs on the main thread through onPostExecute; when listener is null the result is
		// dropped.
		super.onPostExecute(resp);
		if (listener != null) {
			listener.onResult(owner, resp);
		}
	}
	
	@Override
	protected Object doInBackground(Object... objects) {
		return requestLogin((String[]) objects);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((Response) result);
	}
}
