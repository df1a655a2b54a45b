/*
 * Download step behind loadStringRequest. It writes the whole body to a new file in the voice
 * directory, caches the file path by URL, and puts that path into the shared Response as its data.
 * Errors are logged and turn the result into an error; either way callback2 gets the result at the
 * end.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.DirType;
import com.jalrovan.mumu.bean.util.DirUtils;
import com.jalrovan.mumu.bean.util.FileUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.ui.utils.DateUtils;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

/** 语音下载 */
class VoiceDownloadTask extends BaseHttpTask {
	private final CacheType cacheType;
	private final String cacheKey;
	private final String url2;
	private final Response result;
	private final ResultListener callback2;

	VoiceDownloadTask(CacheLoader owner, String url, DownloadCallback listener, CacheType cacheType, String cacheKey,
			String url2, Response result, ResultListener callback2) {
		super(url, listener);
		this.cacheType = cacheType;
		this.cacheKey = cacheKey;
		this.url2 = url2;
		this.result = result;
		this.callback2 = callback2;
	}

	@Override
	protected void handleEntity(String url, HttpEntity entity) {
		try {
			final String dirPath = DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Voice);
			// The name is "s" plus DateUtils.now() plus an extension taken from the URL, so it
			// depends on the time and not on the URL.
			final String filePath = dirPath + "s" + DateUtils.now() + "." + FileUtils.getFileExtension(url, "amr");
			FileUtils.writeBytesToFile(filePath, EntityUtils.toByteArray(entity));
			if (CacheType.CT_Cache_No != cacheType) {
				// Only the path is cached; on later calls loadStringRequest returns it as the
				// result data without downloading again.
				KeyValueCache.putString(cacheKey, filePath);
			}
			LogUtils.logAuto("_uid: " + App.uid);
			LogUtils.logAuto("_url: " + url2);
			LogUtils.logAuto("_content: " + filePath);
			result.setOk();
			result.setFromCache(false);
			result.setData(filePath);
		} catch (Throwable e) {
			LogUtils.logThrowable(e);
			result.setError();
			result.setFromCache(false);
		}

		// callback2 is the request's errorCallback, and it gets the result on success and on
		// failure alike.
		if (callback2 != null) {
			callback2.onResult(result);
		}
	}

}
