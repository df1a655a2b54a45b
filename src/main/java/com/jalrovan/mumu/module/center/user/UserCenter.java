package com.jalrovan.mumu.module.center.user;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.utils.LocationInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in user's own data as the DataManager screens read it: their info (the profile the
 * centre module last loaded), the places near them, and as a reply the products they bought.
 */
public class UserCenter extends JsonBean {
    private PageInfo productList = new PageInfo();
    private UserInfo info = new UserInfo();
    private String infoText;
    private String jobCategory;
    private boolean registered;

    @Override
    public void parseJson(String js) {
        productList = getPageInfo(getJsonObject(js).optJSONObject("products"), Product.class);
    }

    public PageInfo getProductList() {
        return productList;
    }

    /**
     * My info from the last getMyInfo reply the request layer kept; the same object until that
     * reply changes, a blank one before any.
     */
    public UserInfo getUserInfo() {
        String text = KeyValueCache.getString(ServerApi.getMyInfo.getUrl());
        if (text != null && !text.equals(infoText)) {
            Response reply = new Response(ServerApi.getMyInfo);
            reply.parseJson(text);
            info = new UserInfo();
            info.parseJson(reply.getJson().toString());
            infoText = text;
        }
        return info;
    }

    public UserInfo getMyInfo() {
        return getUserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public UserInfo getMyDetailInfo() {
        return getUserInfo();
    }

    public void loadImage(android.widget.ImageView view, String url, int size) {
        ModuleHub.base.displayResized(view, url, size);
    }

    /**
     * Saves my partner conditions (my info's require, as changed on screen); my info is loaded
     * again after, so every screen shows what the server keeps.
     */
    public void saveMyInfo(final ResultListener callback, final ResultListener errorCallback) {
        Require r = getUserInfo().getRequire();
        JSONObject require = new JSONObject();
        try {
            require.put("province", r.getProvince()).put("city", r.getCity()).put("minage", r.getMinage())
                    .put("maxage", r.getMaxage()).put("minheight", r.getMinheight()).put("maxheight", r.getMaxheight())
                    .put("minedu", r.getMinedu()).put("needtag", r.getNeedtag()).put("aboutme", r.getAboutme())
                    .put("hardrequire", r.getHardrequire());
        } catch (org.json.JSONException e) {
            // only non-finite numbers fail, and these are ints
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("require", require.toString());
        ModuleHub.base.fetchPostWithoutCache(ServerApi.updateMyInfo, params, null, new ResultListener() {
            @Override
            public void onResult(Response result) {
                if (result.isSuccess()) {
                    ModuleHub.getCenterModule().loadMyInfo(null);
                    if (callback != null) callback.onResult(result);
                } else if (errorCallback != null) {
                    errorCallback.onResult(result);
                }
            }
        });
    }

    /** Logs in with a phone (or account) and password; the session is kept as the ID log-in keeps it. */
    public void login(String phone, String password, ResultListener callback) {
        ModuleHub.getAccountModule().login(phone, password, callback);
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /** Whether my profile holds an age already (the guide's age is then only a recommendation). */
    public boolean hasProfile() {
        return getUserInfo().getAge() > 0;
    }

    /** The industry picked last in the job guide. */
    public void setJobCategory(String category) {
        jobCategory = category;
    }

    /** What the guide's first screen says: the stage of the guide step in hand. */
    public int getGuideStage() {
        return StepGuideManager.getInstance().getGuideStep().stage;
    }

    /** The places near where I am, a page of 20 (type 2: for a dynamic). */
    public void requestPlaces(ResultListener callback, int type, int page) {
        LocationInfo here = LocationMgr.getInstance().getLocation();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("cur", page);
        params.put("lat", here.latitude);
        params.put("lng", here.longitude);
        ModuleHub.base.fetchPostWithoutCache(ServerApi.userPlaces, params, null, callback);
    }

    /** "北京朝阳、", or "" when neither is set. */
    public String formatArea(String province, String city) {
        String area = (province == null ? "" : province) + (city == null ? "" : city);
        return TextUtils.isEmpty(area) ? "" : area + "、";
    }

    /** "身高170-180cm、", "身高170cm以上、" without a top (-1), or "" without a bottom (0 or -1). */
    public String formatRange(int min, int max, String label, String unit) {
        if (min <= 0) return "";
        return label + (max <= 0 ? min + unit + "以上" : min + "-" + max + unit) + "、";
    }
}
