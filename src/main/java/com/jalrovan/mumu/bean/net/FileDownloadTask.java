/*
 * Downloads one URL into a local file on a background thread and reports progress and final status
 * to a DownloadCallback. configure must be called before execute. onPreExecute checks that url and
 * fileName are non-empty. downloadFile first tries a cached copy when useCache is set, and
 * otherwise streams an HTTP GET response into fileName. onResult maps the boolean result to a
 * status code for the callback.
 */
package com.jalrovan.mumu.bean.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.FileUtils;
import com.jalrovan.mumu.module.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

public class FileDownloadTask extends AsyncTask<Void, Integer, Boolean> {
	private String url = null;
	private String fileName = null;
	private String cacheKey = null;
	private DownloadCallback callback = null;
	private boolean useCache = false;
	private boolean invalid = false;

	public FileDownloadTask() {
	}

	/**
	 * Setting invalid here makes doInBackground return false without touching the network; onComplete
	 * is skipped in that case.
	 */
	protected void onPreExecute() {
		super.onPreExecute();
		LogUtils.logAuto("url: " + this.url + "; fileName: " + this.fileName);
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
			invalid = true;
		} else {
			if (callback != null) {
				// onComplete is called here on the main thread, before any cache lookup or
				// download has run.
				callback.onComplete(url, fileName);
			}
		}
	}
	
	protected Boolean downloadFile(Void... unused) {
		if (invalid) {
			return false;
		}
		
		// Java string concatenation turns a null cacheKey into the text "null", so the key is
		// still built.
		String key = url + cacheKey;
		if (useCache) {
			String path = KeyValueCache.getString(key);
			// A cached path equal to fileName is reused as it is; any other path is copied to
			// fileName. Both paths report 100 percent with the file size. If the copy fails, the
			// method falls through to the network download.
			if (FileUtils.fileExists(path)) {
				if (path.equals(fileName)) {
					int size = (int) new File(fileName).length();
					publishProgress(100, size);
					return true;
				} else {
					if (FileUtils.copyFileByPath(path, fileName)) {
						int size = (int) new File(fileName).length();
						publishProgress(100, size);
						return true;
					}
				}
			}
		}
		
		DefaultHttpClient httpClient = new DefaultHttpClient();
		int timeout = 20000;
		HttpParams httpParams = httpClient.getParams();
		httpParams.setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, timeout);
		httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, timeout);
		HttpRequestBase httpMethod;
		httpMethod = new HttpGet(url);

		httpMethod.addHeader("Charset", "UTF-8");
		if (!TextUtils.isEmpty(App.loginInfo)
				|| !TextUtils.isEmpty(App.deviceInfo)) {
			httpMethod.setHeader("Cookie", App.getLoginInfo());
	    }
		HttpResponse httpResponser = null;
		int code = 0;
		try {
			httpResponser = httpClient.execute(httpMethod);
			StatusLine statusLine = httpResponser.getStatusLine();
			code = statusLine.getStatusCode();
		} catch (Exception e) {
			LogUtils.logAuto("url: " + url);
			LogUtils.logThrowable(e);
			code = 0;
		}
		// A non-200 status, or an exception while executing (which leaves code at 0), returns
		// false before the body is read.
		if (code != 200) {
			return false;
		}

		InputStream is = null;
		FileOutputStream os = null;
		try {
			// total comes from the Content-Length header. Progress is 100*count/total computed in
			// long, so 4096 bytes of 16384 gives 25.
			int total = (int) httpResponser.getEntity()
					.getContentLength();
			long count = 0;
			is = httpResponser.getEntity().getContent();
			os = new FileOutputStream(fileName);
			byte[] buf = new byte[8192];
			for (;;) {
				int size = is.read(buf);
				if (size == -1) {
					break;
				}
				os.write(buf, 0, size);
				count += size;
				publishProgress((int) (100l * count / total), total);
			}
			os.flush();
			// The cache entry is written only after the whole body has been written and flushed.
			if (useCache) {
				KeyValueCache.putString(key, fileName);
			}
			return true;
		} catch (Throwable t) {
			LogUtils.logThrowable(t);
		} finally {
			try {
				is.close();
				os.close();
			} catch (Exception e) {
			}
		}

		return false;
	}

	/**
	 * The code sent to onStatusChanged is 0 for success and 2 for failure; onCancelled sends 1.
	 */
	protected void onResult(Boolean result) {
		super.onPostExecute(result);
		int code = 0;
		if (!result) {
			code = 2;
		}
		if (callback != null) {
			callback.onStatusChanged(url, fileName, code);
		}
	}

	/**
	 * Must be called before execute. An empty url or fileName makes the task do nothing and report
	 * failure.
	 */
	public void configure(String url, String fileName, String cacheKey,
			DownloadCallback callback, boolean useCache) {
		this.url = url;
		this.fileName = fileName;
		this.cacheKey = cacheKey;
		this.callback = callback;
		this.useCache = useCache;
	}

	/**
	 * values[0] is the percent done and values[1] is the total byte count, in the order
	 * downloadFile publishes them.
	 */
	protected void onProgress(Integer... values) {
		super.onProgressUpdate(values);
		if (callback != null) {
			callback.onProgress(url, values[0], values[1]);
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return downloadFile(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onProgress(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (callback != null) {
			callback.onStatusChanged(url, fileName, 1);
		}
	}

}
