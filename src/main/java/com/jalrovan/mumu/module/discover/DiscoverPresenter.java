/*
 * Issues the discover screens' server requests: follow lists, recent visitors, following and
 * unfollowing, location tags and people searches. Each request posts a parameter map with an
 * optional internal callback and the caller's listener. Shared state lives in helper:
 * SearchCallback appends result pages to helper.requestA, and LocateTagCallback stores the user's
 * own tag in helper.user. initialize must run to register for MT_App_Login, because the logout
 * branch of onEvent is what clears that state.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.utils.LocationInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiscoverPresenter extends BaseModule implements EventListener {
	
	/**
	 * Shared cache read and written by the callbacks; getHelper exposes it to screens.
	 */
	UserHolder helper = new UserHolder(this);

	@Override
	public void initialize() {
		EventBus.getInstance().register(EventType.MT_App_Login, this);
	}

	/**
	 * 关注,谁关注我
	 *
	 * @param pageNum  页码
	 * @param pageSize 每页文章数
	 * @param tab      0关注我得 1 我关注的
	 */
	public void getCareList(int pageNum, int pageSize, int tab, ResultListener resultListener) {

		Map<String, Object> maps = new LinkedHashMap<>();
		maps.put("cur", pageNum);
		maps.put("ps", pageSize);
		ServerApi url = null;
		if (tab == 0) {
			url = ServerApi.careFroMe;
		} else if (tab == 1) {
			url = ServerApi.careMyAttention;
		}
		fetchPostWithoutCache(url, maps, null, resultListener);
	}

	/**
	 * 最近访客
	 *
	 * @param pageNum  页码
	 * @param pageSize 每页文章数
	 */
	public void getRecentVisitors(int pageNum, int pageSize, ResultListener resultListener) {

		Map<String, Object> maps = new LinkedHashMap<>();
		maps.put("cur", pageNum);
		maps.put("ps", pageSize);

		// Unlike the other requests here, this goes through fetchPost rather than
		// fetchPostWithoutCache.
		fetchPost(ServerApi.recentVisitor, maps, null, resultListener);
	}

	/**
	 * 关注
	 */
	public void careUser(long uid, ResultListener resultListener) {
		Map<String, Object> maps = new LinkedHashMap<>();
		maps.put("uid", uid);

		fetchPostWithoutCache(ServerApi.care, maps, null, resultListener);
	}

	@Override
	public void onEvent(EventType eventType, ValueHolder valueHolder) {
		switch (eventType) {
			case MT_App_Login:
				if (valueHolder != null) {
					// The payload is cast to boolean, so every MT_App_Login event must carry a
					// Boolean. On logout (false) the cached search pages and own location tag are
					// dropped, so the next account starts empty.
					boolean online = (boolean) valueHolder.getValue();
					if (!online) {
						helper.requestA.reset();
						helper.user = null;
					}
				}
				break;
		}
	}

	/**
	 * 获取当前位置标签
	 */

	public void getLocateTag(ResultListener listener, long uid) {
		// UidParams holds only uid. LocateTagCallback caches the result only when uid is the
		// logged-in user's, so viewing another user's tag this way leaves helper.user alone.
		fetchPostWithoutCache(ServerApi.getLocateTag, new UidParams(this, uid),
				new LocateTagCallback(this, uid), listener);
	}

	/**
	 * 消除地理位置信息
	 */
	public void closeLocateTag(ResultListener listener) {
		fetchPostWithoutCache(ServerApi.closeLocateTag, (Map) null, new DiscoverChangeListener(this), listener);
	}

	/**
	 * 设置位置标签
	 */
	public void setLocateTag(ResultListener listener, HashMap map) {
		// The caller's map is sent as it is; on success CloseLocateTagCallback clears the cached
		// user and broadcasts a change.
		fetchPostWithoutCache(ServerApi.setLocateTag, map, new CloseLocateTagCallback(this), listener);
	}

	/**
	 * 搜索所有人
	 *
	 * @param pageNum 页码
	 */
	public void searchPersons(Map maps, boolean refresh, boolean isRefreshAll, int pageNum, ResultListener listener) {
		// Does nothing without a loaded profile, so in that case the listener is never called.
		if (ModuleHub.getCenterModule().getProfile() != null) {
			LocationInfo location = LocationMgr.getInstance().getLocation();
			// Writes into the caller's map, so afterwards it also holds lat, lng, cur, refresh and
			// ps.
			maps.put("lat", location.latitude);
			maps.put("lng", location.longitude);
			maps.put("cur", pageNum);
			maps.put("refresh", refresh);
			// The page size is fixed at 30, whatever the caller wants.
			maps.put("ps", 30);
			// SearchCallback gets pageNum and isRefreshAll so that page 1 without a full refresh
			// replaces the cached list instead of extending it.
			fetchPostWithoutCache(ServerApi.searchDiscoverPerson, maps, new SearchCallback(this, pageNum, isRefreshAll), listener);
		}
	}

	public void loadUsers(Map maps, boolean refresh, boolean isRefreshAll, int pageNum, ResultListener listener) {
		searchPersons(maps, refresh, isRefreshAll, pageNum, listener);
	}

	/**
	 * 查询地理位置标签
	 */
	public void searchLocateTags(boolean getNew, int lastUid, ResultListener listener) {
		if (ModuleHub.getCenterModule().getProfile() != null) {
			Map<String, Object> maps = new HashMap<String, Object>();
			LocationInfo location = LocationMgr.getInstance().getLocation();
			maps.put("lat", location.latitude);
			maps.put("lng", location.longitude);
			// The lastUid argument is sent under the paging key "cur".
			maps.put("cur", lastUid);
			maps.put("refresh", getNew);
			maps.put("ps", 30);
			fetchPostWithoutCache(ServerApi.searchLocateTags, maps, null, listener);
		}
	}

	/**
	 * 取消关注
	 */
	public void cancelCare(long uid, ResultListener listener) {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("uid", uid);
		fetchPostWithoutCache(ServerApi.careUnAttention, map, null, listener);
	}

	/**
	 * 查看别人地理位置
	 */
	public void viewLocateTag(ResultListener listener, long uid) {
		fetchPostWithoutCache(ServerApi.viewLocateTag, new ViewLocateTagParams(this, uid), null,
				listener);
	}

	/**
	 * 获取查看过我的人
	 */
	public void getLocateViews(ResultListener listener, long pageNum) {
		fetchPostWithoutCache(ServerApi.getLocateViews, new UserListParams(this, pageNum), null,
				listener);
	}

	/**
	 * 附近的人: people within 10 km, nearest first; gender 0 all, 1 men, 2 women.
	 */
	public void requestNearby(int gender, Map extra, int pageNum, ResultListener listener) {
		// Copies extra, so the caller's map is not modified; the keys set below overwrite the same
		// keys from extra, e.g. extra {gender: 1} with gender 2 sends 2. There is no profile check
		// here, unlike searchPersons.
		Map maps = extra == null ? new HashMap() : new HashMap(extra);
		LocationInfo location = LocationMgr.getInstance().getLocation();
		maps.put("gender", gender);
		maps.put("lat", location.latitude);
		maps.put("lng", location.longitude);
		maps.put("cur", pageNum);
		fetchPostWithoutCache(ServerApi.nearbyUsers, maps, null, listener);
	}

	/**
	 * 同城筛选: people in my city (or the keyword's, in its district); -1 leaves a condition out.
	 */
	public void requestCityWide(int gender, String keyword, String district, int minAge, int maxAge, int minHeight,
			int maxHeight, int other, int pageNum, ResultListener listener) {
		Map<String, Object> maps = new HashMap<String, Object>();
		LocationInfo location = LocationMgr.getInstance().getLocation();
		maps.put("gender", gender);
		// A null keyword or district is sent as an empty string.
		maps.put("keyword", keyword == null ? "" : keyword);
		maps.put("district", district == null ? "" : district);
		maps.put("min_age", minAge);
		maps.put("max_age", maxAge);
		maps.put("min_height", minHeight);
		maps.put("max_height", maxHeight);
		maps.put("other", other);
		maps.put("lat", location.latitude);
		maps.put("lng", location.longitude);
		maps.put("cur", pageNum);
		fetchPostWithoutCache(ServerApi.cityWideUsers, maps, null, listener);
	}

	public UserHolder getHelper() {
		return helper;
	}
}
