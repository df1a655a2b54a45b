/*
 * Runs one HTTP request on a background thread and hands the response body to a subclass, then
 * reports the outcome to a listener on the main thread. doInBackground calls runRequest, which
 * sends the request through executeRequest and passes any non-null body to processEntity, which in
 * turn calls the abstract handleEntity. An exception at any step is kept in error and turns the
 * result into 0. onPostExecute forwards to onResult, which calls onSuccess for 1 and onFailure
 * otherwise. The request is a multipart POST when fileParams is set, a JSON POST when only params
 * is set, and a GET otherwise.
 */
package com.jalrovan.mumu.bean.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.JsonUtils;
import com.jalrovan.mumu.module.app.App;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public abstract class BaseHttpTask extends AsyncTask<Void, Integer, Integer> {
	private HttpTaskListener listener;
	private String url;
	/**
	 * Holds the last exception caught on the background thread and is read on the main thread in
	 * onResult. It stays null when the request simply returned no body, so onFailure can receive
	 * null.
	 */
	private Exception error;
	private Map params;
	private Map fileParams;
	protected Object payload;
	private DownloadCallback callback = null;
	
	
	public BaseHttpTask(String url, DownloadCallback callback){
		this.url = url;
		this.callback = callback;
	}
	
	/**
	 * Returns 1 only when handleEntity finishes without throwing. Any exception is logged, stored
	 * in error and gives 0.
	 */
	private int processEntity(String url, HttpEntity entity, boolean rawData){
		int r = 0;
		try{
			handleEntity(url, entity);
			r = 1;
		}catch(ClientProtocolException e){
			e.printStackTrace();
			error = e;
			r = 0;
		}catch(IOException e){
			e.printStackTrace();
			error = e;
			r = 0;
		}catch(Exception e){
			e.printStackTrace();
			error = e;
			r = 0;
		}
		return r;
	}
	
	private void notifySuccess(){
		if(listener != null){
			listener.onSuccess(this);
		}
	}
	
	private void notifyFailure(Exception e){
		if(listener != null){
			listener.onFailure(this, e);
		}
	}
	
	
	/**
	 * A result of 0 can also come from executeRequest returning null, for a non-200 status or a
	 * failure it logged itself. In that case no exception reaches this method and error is left as
	 * it was.
	 */
	protected Integer runRequest(Void... unused) {
		int response = 0;
		
		try{
			HttpEntity entity = executeRequest(url, params);
			if(entity != null){
				response = processEntity(url, entity, true);
			}
		}catch(ClientProtocolException e){
			e.printStackTrace();
			error = e;
			response = 0;
		}catch(IOException e){
			e.printStackTrace();
			error = e;
			response = 0;
		}catch(Exception e){
			e.printStackTrace();
			error = e;
			response = 0;
		}
		return response;
	}
	
    
	protected abstract void handleEntity(String url, HttpEntity entity) throws IOException;

	public void setListener(HttpTaskListener l){
		listener = l;
	}
	
	/**
	 * The 20000 ms timeout applies both to opening the connection and to waiting for data. Only a
	 * 200 status yields the response entity. Any other status, or an exception while executing, is
	 * logged and returns null rather than throwing.
	 */
	public HttpEntity executeRequest(String url, Map params) throws IOException {
		HttpEntity entity = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		int timeout = 20000;
		HttpParams httpParams = httpClient.getParams();
		httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,timeout);
		httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, timeout);
		HttpRequestBase httpMethod;
		// fileParams takes precedence: when it is non-null, params are sent as text parts of the
		// multipart body instead of as JSON.
		if (fileParams != null) {
			MultipartEntity multiPart = new MultipartEntity();
			if (params != null && !params.isEmpty()) {
				Set<Entry<String, Object>> set = params.entrySet();
				for (Entry<String, Object> entry : set) {
					// Each value is sent as its toString() text, encoded in UTF-8.
					multiPart.addPart(entry.getKey(),new StringBody(entry.getValue().toString(),Charset.forName("UTF-8")));
				}
			}
			if (!fileParams.isEmpty()) {
				Set<Entry<String, File>> set2 = fileParams.entrySet();
				for (Entry<String, File> entry : set2) {
					File file = entry.getValue();
					// A file that does not exist is skipped without notice, so the multipart body
					// can hold fewer file parts than fileParams has entries.
					if (file.exists()){
						multiPart.addPart(entry.getKey(), new FileBody(file));
				     }
				}
			}
			httpMethod = new HttpPost(url);
			((HttpPost)httpMethod).setEntity(multiPart);
		} else {
			if (params != null) {
				StringEntity stringEntity = null;
				try {
					JSONObject object = JsonUtils.mapToJsonObject(params);
					stringEntity = new StringEntity(object.toString(),HTTP.UTF_8);
				} catch (NullPointerException e) {
					LogUtils.logThrowable(e);
				}
				httpMethod = new HttpPost(url);
				((HttpPost) httpMethod).setEntity(stringEntity);
			} else {
				httpMethod = new HttpGet(url);
			}
		}
		httpMethod.addHeader("Charset", "UTF-8");
		// Runs after the Charset header is added, so the Cookie set here comes last.
		buildHeader(httpMethod);
		HttpResponse httpResponser = null;
		try {
			httpResponser = httpClient.execute(httpMethod);
			StatusLine statusLine = httpResponser.getStatusLine();
			int code = statusLine.getStatusCode();
			if (code == 200) {
				entity = httpResponser.getEntity();
			}
		} catch (Exception e) {
			LogUtils.logInfo("SessionTaskBytes", "url: " + url);
			LogUtils.logThrowable(e);
		}
		return entity;
	}
	
	/**
	 * Sets Cookie when either App.loginInfo or App.deviceInfo is non-empty, but the value sent is
	 * always App.getLoginInfo().
	 */
	private void buildHeader(HttpRequestBase httpMethod) {
		if (!TextUtils.isEmpty(App.loginInfo)
				|| !TextUtils.isEmpty(App.deviceInfo)) {
			httpMethod.setHeader("Cookie", App.getLoginInfo());
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
    @Override
    protected Integer doInBackground(Void... params) {
        return runRequest(params);
    }


    @Override
    protected void onPostExecute(Integer result) {
       onResult(result);
    }

    /**
     * Runs on the main thread after doInBackground. Only a result of exactly 1 counts as success.
     */
    protected void onResult(Integer result){
    	super.onPostExecute(result);
    	if(result == 1){
    		notifySuccess();
    	}else{
    		notifyFailure(error);
    	}
    }

}
