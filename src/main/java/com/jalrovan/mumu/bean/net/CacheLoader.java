/*
 * Routes image loads, API calls, uploads and file downloads through a key-value disk cache and an
 * in-memory bitmap cache before the network. The public display, load, fetch and request methods
 * fill a DataRequest, ImageRequest or StringRequest and pass it to the matching load*Request
 * method. That method looks in the cache and, for images and strings, starts an HTTP task only on
 * a miss. API cache hits are delivered at once, and the network task still runs to refresh them. A
 * view is matched to its image by the URL stored as its tag, so a result that arrives after the
 * view was rebound to another URL is not painted. One Response object per request is shared by the
 * cache path, the task and its listener.
 */
package com.jalrovan.mumu.bean.net;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.cache.ImageCache;
import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.bean.util.FileUtils;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.ImageScaler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络加载器
 */
public class CacheLoader {
	private HashMap requestMap = new HashMap();

	/**
	 * Appends the suffix used for resized images and reuses the text after the last dot as the
	 * format; a null or empty url comes back unchanged.
	 */
	public String getResizedUrl(String url, int newSize) {
		if (!TextUtils.isEmpty(url)) {
			final String imageUrl = url;
			final String[] pathItems = imageUrl.split("\\.");
			String img_suffix = "jpg"; // 压缩的缺省格式为jpg
			if (pathItems.length > 0) {
				img_suffix = pathItems[pathItems.length - 1];
			}
			url += "@1e_" + newSize + "w_" + newSize + "h_1c_0i_1o_90Q_1x." + img_suffix;
		}

		return url;
	}

	/*************************** 简化方法使用,只管用,不要管那么多... ************************/

	/** 获取图片 */
	public void display(ImageView iv, String url) {
		displayWithPlaceholder(iv, url, R.drawable.default_album_lager);
	}

	public void displayNoPlaceholder(ImageView iv, String url) {
		// A placeholder of -1 makes bindImage clear the view instead of showing a drawable while
		// the image loads.
		displayWithPlaceholder(iv, url, -1);
	}

	/** 显示缩略图[小小图] */
	public void displayThumbnail(ImageView iv, String url) {
		displayWithPlaceholder(iv, getResizedUrl(url, 120), R.drawable.default_album_little);
	}

	/** 显示缩略图[小图，自定义尺寸] */
	public void displayThumbnailSized(ImageView iv, String url, int wh) {
		displayWithPlaceholder(iv, getResizedUrl(url, wh), R.drawable.default_album_little);
	}

	public void displayResized(ImageView iv, String url, int wh) {
		displayWithPlaceholder(iv, getResizedUrl(url, wh), R.drawable.default_album_lager);
	}

	public void displayResizedNoPlaceholder(ImageView iv, String url, int wh) {
		displayWithPlaceholder(iv, getResizedUrl(url, wh), -1);
	}

	/** 取头像 */
	public void displayAvatar(ImageView iv, String url, int wh) {
		// An empty URL only shows the placeholder, because bindImage skips loading when the url is
		// empty.
		if (TextUtils.isEmpty(url)) {
			displayWithPlaceholder(iv, url, R.drawable.default_album_lager);
		} else {
			final String suffix = FileUtils.getFileExtension(url, "jpg");
			// Avatars get a width-only suffix: wh 200 gives url + "@200w_90Q_1x." + the extension
			// from FileUtils; the circular background is the placeholder.
			displayWithPlaceholder(iv, url + "@" + wh + "w_90Q_1x." + suffix, R.drawable.circle_head_image_bg);
		}
	}

	public void displayAvatarNoPlaceholder(ImageView iv, String url, int wh) {
		if (TextUtils.isEmpty(url)) {
			displayWithPlaceholder(iv, url, R.drawable.default_album_lager);
		} else {
			final String suffix = FileUtils.getFileExtension(url, "jpg");
			displayWithPlaceholder(iv, url + "@" + wh + "w_90Q_1x." + suffix, -1);
		}
	}

	/** 显示圆角图片 */
	public void displayRounded(ImageView iv, String url, int wh, float radius) {
		final String newUrl = getResizedUrl(url, wh);
		// Calls bindImage directly so the radius reaches loadImageRequest, where any radius >= 0
		// switches the memory cache key and scales the bitmap through ImageScaler.
		bindImage(iv, newUrl, R.drawable.default_album_lager, radius);
	}

	public void displayWithPlaceholder(ImageView iv, String url, int placeholder) {
		// A radius of -1 keeps loadImageRequest from scaling and from using the rounded memory
		// key.
		bindImage(iv, url, placeholder, -1);
	}

	/* The names the modules' callers use for the loaders above. */
	public void displayImage(ImageView iv, String url) {
		display(iv, url);
	}

	public void displayImage(ImageView iv, String url, int wh) {
		displayResized(iv, url, wh);
	}

	public void display(ImageView iv, String url, int wh) {
		displayResized(iv, url, wh);
	}

	public void loadImage(ImageView iv, String url) {
		display(iv, url);
	}

	public void loadImage(ImageView iv, String url, int wh) {
		displayResized(iv, url, wh);
	}

	public void loadImage(String url, final ResultListener errorCallback, final ResultListener callback) {
		loadImageDefault(url, errorCallback, callback);
	}

	public void loadAvatar(ImageView iv, String url) {
		displayAvatar(iv, url, 200);
	}

	public void loadAvatar(ImageView iv, String url, int wh) {
		displayAvatar(iv, url, wh);
	}

	public void load(String url, int reSize, final ResultListener errorCallback, final ResultListener callback) {
		loadImage(url, reSize, errorCallback, callback);
	}

	public void loadBitmap(String url, int reSize, final ResultListener errorCallback, final ResultListener callback) {
		loadImage(url, reSize, errorCallback, callback);
	}

	// 取接口
	public void fetch(final ServerApi request, final ResultListener callback) {
		// The only listener goes into resultCallback, which CacheStringTask calls in place with
		// the parsed reply; callback stays null, so nothing is posted or called by
		// StringTaskListener.
		final DataRequest dataRequest = new DataRequest(this);
		dataRequest.request = request;
		dataRequest.fileParams = null;
		dataRequest.callback = null;
		dataRequest.resultCallback = callback;
		dataRequest.cacheType = CacheType.CT_Cache_No;
		loadDataRequest(dataRequest);
	}

	/**
	 * The third argument becomes resultCallback and is called in place on a cache hit and in
	 * CacheStringTask.onResponse; the fourth becomes callback, which is posted through the event
	 * bus on a hit and called by StringTaskListener when the task ends.
	 */
	public void fetchWithCache(ServerApi request, final HashMap fileParams, final ResultListener callback,
			final ResultListener resultCallback) {
		final DataRequest dataRequest = new DataRequest(this);
		dataRequest.request = request;
		// fileParams only feed ServerApi.getUrl, so they shape the URL and therefore the cache
		// key.
		dataRequest.fileParams = fileParams;
		dataRequest.callback = resultCallback;
		dataRequest.resultCallback = callback;
		dataRequest.cacheType = CacheType.CT_Cache_Url;
		loadDataRequest(dataRequest);
	}

	public void fetchWithoutCache(ServerApi request, final HashMap fileParams, final ResultListener callback,
			final ResultListener resultCallback) {
		final DataRequest dataRequest = new DataRequest(this);
		dataRequest.request = request;
		dataRequest.fileParams = fileParams;
		dataRequest.callback = resultCallback;
		dataRequest.resultCallback = callback;
		dataRequest.cacheType = CacheType.CT_Cache_No;
		loadDataRequest(dataRequest);
	}

	public void fetchPost(ServerApi request, Map params, final ResultListener callback, final ResultListener resultCallback) {
		final DataRequest dataRequest = new DataRequest(this);
		dataRequest.request = request;
		dataRequest.params = params;
		dataRequest.callback = resultCallback;
		dataRequest.resultCallback = callback;
		// This is a cached POST: the key is the URL plus the params as JSON, so one endpoint is
		// cached separately for each set of parameters.
		dataRequest.cacheType = CacheType.CT_Cache_Url_Post;
		loadDataRequest(dataRequest);
	}

	public void fetchPostWithoutCache(ServerApi request, Map params, final ResultListener callback,
			final ResultListener resultCallback) {
		final DataRequest dataRequest = new DataRequest(this);
		dataRequest.request = request;
		dataRequest.params = params;
		dataRequest.callback = resultCallback;
		dataRequest.resultCallback = callback;
		dataRequest.cacheType = CacheType.CT_Cache_No;
		loadDataRequest(dataRequest);
	}

	public void request(ServerApi request, Map params, final ResultListener callback, final ResultListener resultCallback) {
		fetchPostWithoutCache(request, params, callback, resultCallback);
	}

	public void requestPost(ServerApi request, Map params, final ResultListener callback, final ResultListener resultCallback) {
		fetchPostWithoutCache(request, params, callback, resultCallback);
	}

	public void requestGet(ServerApi request, Map params, final ResultListener callback, final ResultListener resultCallback) {
		// params must be a HashMap or null because of this cast; they are passed on as fileParams,
		// so they only shape the URL through ServerApi.getUrl.
		fetchWithoutCache(request, (HashMap) params, callback, resultCallback);
	}

	public void fetchMultipart(ServerApi request, final Map params, final Map multipart,
			final ResultListener callback, final ResultListener resultCallback) {
		final DataRequest dataRequest = new DataRequest(this);
		dataRequest.request = request;
		dataRequest.params = params;
		dataRequest.multipartParams = multipart;
		dataRequest.callback = resultCallback;
		dataRequest.resultCallback = callback;
		dataRequest.cacheType = CacheType.CT_Cache_No;
		loadDataRequest(dataRequest);
	}

	/**
	 * Because the URL is resized first, the cache key is the resized URL; loadImageDefault keeps
	 * the URL as given. No view is set, so results arrive only through the listeners.
	 */
	public void loadImage(String url, int reSize, final ResultListener errorCallback, final ResultListener callback) {
		ImageRequest request = new ImageRequest(this);
		request.cacheType = CacheType.CT_Cache_Url;
		request.url = getResizedUrl(url, reSize);
		request.errorCallback = errorCallback;
		request.callback = callback;
		loadImageRequest(request);
	}

	public void loadImageDefault(String url, final ResultListener errorCallback, final ResultListener callback) {
		ImageRequest request = new ImageRequest(this);
		request.cacheType = CacheType.CT_Cache_Url;
		request.url = url;
		request.errorCallback = errorCallback;
		request.callback = callback;
		loadImageRequest(request);
	}

	/**
	 * The cached value and the result data are the local file path written by VoiceDownloadTask,
	 * not the downloaded content.
	 */
	public void loadString(String url, final ResultListener errorCallback, final ResultListener callback) {
		StringRequest request = new StringRequest(this);
		request.cacheType = CacheType.CT_Cache_Url;
		request.url = url;
		request.callback = callback;
		request.errorCallback = errorCallback;
		loadStringRequest(request);
	}

	public void uploadFile(ServerApi api, Map params, Map pathMap, ResultListener callback, ResultListener resultCallback) {
		uploadFiles(api, params, pathMap, callback, resultCallback);
	}

	/** 上传文件 */
	public void uploadFiles(ServerApi api, Map params, Map pathMap, final ResultListener callback, ResultListener resultCallback) {
		Map multipart = new HashMap();
		// Each entry is stored under its own key from pathMap, so every file reaches the
		// multipart map.
		for (Object entry : pathMap.entrySet()) {
			final Object fileKey = ((Map.Entry) entry).getKey();
			final String path = BitmapUtils.compress(((File) ((Map.Entry) entry).getValue()).getPath());
			// When compress returns an empty path, new File("") is put under that key instead of a
			// compressed file.
			if (TextUtils.isEmpty(path))
				multipart.put(fileKey, new File(""));
			else
				multipart.put(fileKey, new File(path));
		}
		// FileSaveCallback is passed as the third argument, so it runs as resultCallback from
		// CacheStringTask.onResponse; it delivers the reply and then deletes the compressed files.
		final ResultListener newCallback = new FileSaveCallback(this, callback, multipart);
		fetchMultipart(api, params, multipart, newCallback, resultCallback);
	}

	/**
	 * 下载文件
	 */
	public void downloadVoice(String url, String tempFileName, String cacheKey, DownloadCallback listener) {
		FileDownloadTask task = new FileDownloadTask();
		task.configure(url, tempFileName, cacheKey, listener, true);
		task.execute();
	}

	/**
	 * Returns false without any request when the URL is null, or when an API that needs login is
	 * called while logged out; otherwise it starts a CacheStringTask and returns true.
	 */
	public boolean loadDataRequest(DataRequest dataRequest) {
		final ServerApi request = dataRequest.request;
		final Map params = dataRequest.params;
		final Map multipart = dataRequest.multipartParams;
		final Map fileParams = dataRequest.fileParams;
		final ResultListener callback = dataRequest.callback;
		final CacheType cacheType = dataRequest.cacheType;
		final ResultListener resultCallback = dataRequest.resultCallback;

		// On a cache hit this Response is filled from the cache and both listeners get it;
		// CacheStringTask later overwrites it with the network reply and both listeners are called
		// again.
		final Response result = new Response(request);
		String url = null;
		// With fileParams the URL comes from ServerApi.getUrl(fileParams), so GET parameters are
		// part of the URL and of the cache key.
		if (fileParams == null) {
			url = request.getUrl();
		} else {
			url = request.getUrl(fileParams);
		}

		// 构造缓存KEY
		String cacheKey = url;
		if (CacheType.CT_Cache_Url_Post == cacheType && params != null) {
			try {
				// A null key in params makes the JSONObject constructor throw
				// NullPointerException, and the key then stays the bare URL. Example: url "u" with
				// {"a":"1"} gives the key u{"a":"1"}.
				final JSONObject jsonObject = new JSONObject(params);
				cacheKey = url + jsonObject.toString(); // 将请求参数也当做Key值
			} catch (NullPointerException e) {
				LogUtils.logThrowable(e);
			}
		}

		boolean handled = false;
		do {
			if (url == null) {
				break;
			}

			// 没登陆，但是必须要登陆才可以访问的接口，则需要清除缓存记录
			if (App.loggedIn == false && request.isNeedAuth()) {
				// The cached copy is deleted so it is not served while logged out, and the method
				// returns false without touching the network.
				if (CacheType.CT_Cache_No != cacheType) {
					KeyValueCache.deleteFromKey(cacheKey);
				}
				break;
			}

			// pushToNetwork stays true only on a cache miss. The task runs either way, and
			// StringTaskListener uses this flag to decide whether a failure is reported.
			boolean pushToNetwork = true;
			if (CacheType.CT_Cache_No != cacheType) {
				final String cache = KeyValueCache.getString(cacheKey);
				if (cache != null) {
					pushToNetwork = false;
					result.setOk();
					result.setFromCache(true);
					result.parseJson(cache); // 解析JSON
					LogUtils.logAuto(request + "_cache_uid: " + App.uid);
					LogUtils.logAuto(request + "_cache_url: " + cacheKey);
					LogUtils.logAuto(request + "_cache_content: " + cache);
					if (resultCallback != null) {
						resultCallback.onResult(result);
					}
					if (callback != null) {
						// callback is handed to EventBus.runNowOrPost, while resultCallback above
						// is called in place.
						EventBus.getInstance().runNowOrPost(new DeliverRunnable(this, callback, result));
					}
				}
			}
			LogUtils.logAuto(request + "_url: " + url);

			// CacheStringTask writes the reply under cacheKey only when caching is on and the
			// parsed response is OK.
			final HttpTask task = new CacheStringTask(this, url, params, multipart, request, result, cacheType, cacheKey,
					resultCallback);
			task.setListener(new StringTaskListener(this, callback, result, pushToNetwork));
			task.execute();

			handled = true;
		} while (false);

		return handled;
	}

	public boolean loadImageRequest(ImageRequest imageRequest) {
		final CacheType cacheType = imageRequest.cacheType;
		final String key = imageRequest.url;
		final String url = imageRequest.url;
		final ImageView view = imageRequest.view;
		final float radius = imageRequest.radius;

		// A rounded image gets its own memory key, url + "radius", so a rounded bitmap and a plain
		// bitmap of the same URL don't replace each other; the disk cache always uses the plain
		// url.
		String cacheKey = url;

		// 构造缓存KEY
		if (radius >= 0) {
			cacheKey = url + "radius";
		}

		// Image results carry no ServerApi. The host rewrite below only changes the download URL
		// and the logs; both caches are keyed by the URL as given.
		final Response result = new Response(null);
		// [规格化图片url]
		String newUrl = url.replace("image2.cdn.example", "image1.cdn.example");
		boolean handled = false;
		do {
			if (CacheType.CT_Cache_No != cacheType) {
				// The memory cache is checked first; on a miss the raw bytes are read from the
				// disk cache by the plain url and decoded.
				Bitmap cache = ImageCache.getInstance().get(cacheKey);
				if (cache == null) {
					Bitmap bitmap = BitmapUtils.decode(KeyValueCache.getBytes(key));
					cache = bitmap;
					if (bitmap != null) {
						if (radius >= 0) {
							try {
								// The scaled bitmap is cached under the radius key and the decoded
								// one is recycled; if scaling throws, the decoded bitmap is used
								// and not put in the memory cache.
								cache = ImageScaler.scale(bitmap, (int) radius, false);
								ImageCache.getInstance().put(cacheKey, cache);
								bitmap.recycle();
							} catch (Throwable e) {
								cache = bitmap;
							}
						} else {
							ImageCache.getInstance().put(cacheKey, bitmap);
						}
					}

					LogUtils.logAuto("_url cache: " + newUrl);
				} else {
					LogUtils.logAuto("_url cache memory: " + newUrl);
				}

				if (cache != null) {
					do {
						// A bound view gets the bitmap directly, but only while its tag still
						// equals this URL; the method then returns without calling any listener.
						if (imageRequest.view == null) {
							break;
						}
						final Object tag = imageRequest.view.getTag();
						if (!key.equals(tag)) {
							break;
						}
						if (cache != null) {
							try {
								ViewUtils.setImageBitmapSafely(imageRequest.view, cache);
							} catch (Throwable e) {
								LogUtils.logThrowable(e);
							}
							// 已直接显示到目标控件，不再回调
							return true;
						}
					} while (false);

					// This is reached when there is no view, or the view has been rebound:
					// errorCallback gets the cached bitmap in place, and callback gets it through
					// the event bus.
					result.setOk();
					result.setFromCache(true);
					result.setData(cache);

					if (imageRequest.errorCallback != null) {
						imageRequest.errorCallback.onResult(result);
					}

					if (imageRequest.callback != null) {
						EventBus.getInstance().runNowOrPost(new DeliverImageRunnable(this, imageRequest, result));
					}

					handled = true;
					break;
				}
			}

			LogUtils.logAuto("_url: " + newUrl);

			// This handles a cache miss or caching turned off: the image is downloaded from
			// newUrl, and ImageDownloadTask fills both caches under the same keys that were read
			// above.
			final BaseHttpTask task = new ImageDownloadTask(this, newUrl, null, cacheType, key, radius, cacheKey, result,
					imageRequest);
			// The listener gets the plain url to compare with the view's tag, so the host rewrite
			// does not stop the view from being painted.
			task.setListener(new ImageTaskListener(this, view, key, imageRequest, result));
			task.execute();

			handled = true;
		} while (false);

		return handled;
	}

	public boolean loadStringRequest(StringRequest stringRequest) {
		final CacheType cacheType = stringRequest.cacheType;
		final String key = stringRequest.url;
		final String url = stringRequest.url;
		final ResultListener callback = stringRequest.callback;
		final ResultListener errorCallback = stringRequest.errorCallback;

		final Response result = new Response(null);
		boolean handled = false;
		do {
			if (CacheType.CT_Cache_No != cacheType) {
				String cache = KeyValueCache.getString(key);
				// An empty cached string counts as a miss. On a hit both listeners are called in
				// place, errorCallback first, and no download starts.
				if (!TextUtils.isEmpty(cache)) {
					result.setOk();
					result.setFromCache(true);
					result.setData(cache);
					LogUtils.logAuto("_cache_uid: " + App.uid);
					LogUtils.logAuto("_cache_url: " + key);
					LogUtils.logAuto("_cache_content: " + cache);
					if (errorCallback != null) {
						errorCallback.onResult(result);
					}
					if (callback != null) {
						callback.onResult(result);
					}
					handled = true;
					break;
				}
			}

			// VoiceDownloadTask saves the body to a file and calls errorCallback;
			// DownloadTaskListener then passes the result to callback.
			final BaseHttpTask task = new VoiceDownloadTask(this, url, null, cacheType, key, url, result, errorCallback);
			task.setListener(new DownloadTaskListener(this, callback, result));
			task.execute();

			handled = true;
		} while (false);

		return handled;
	}

	/** 绑定给指定的ImageView加载图片 */
	public void bindImage(ImageView iv, String url, int placeholder, float radius) {
		// A null view is ignored completely, including the placeholder.
		if (iv == null) {
			return;
		}

		// The tag is set before any loading so that the cache path and ImageTaskListener can both
		// skip a view that has since been bound to a different URL, as happens when list rows are
		// reused.
		iv.setTag(url);

		// The old image is replaced at once, so a reused view does not keep showing its previous
		// picture while the new one loads.
		if (placeholder != -1) {
			ViewUtils.setImageResourceSafely(iv, placeholder);
		} else {
			ViewUtils.setImageBitmapSafely(iv, null);
		}

		// An empty URL stops here, leaving only the placeholder or a cleared view.
		if (!TextUtils.isEmpty(url)) {
			ImageRequest request = new ImageRequest(this);
			request.cacheType = CacheType.CT_Cache_Url;
			request.url = url;
			request.view = iv;
			request.radius = radius;
			loadImageRequest(request);
		}
	}
}
