package com.jalrovan.mumu.bean.manager;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.CacheLoader;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.AppInfo;
import com.jalrovan.mumu.module.center.user.UserCenter;
import com.jalrovan.mumu.module.config.ConfigStore;
import com.jalrovan.mumu.module.discover.DiscoverPresenter;
import com.jalrovan.mumu.module.dynamic.DynamicManager;
import com.jalrovan.mumu.module.dynamic.MessageManager;
import com.jalrovan.mumu.module.message.ChatSettings;
import com.jalrovan.mumu.module.message.MessageCenter;
import com.jalrovan.mumu.module.message.MsgPage;
import com.jalrovan.mumu.module.place.DateManager;
import com.jalrovan.mumu.module.unread.UnreadCountManager;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data managers under the names the dynamic, date and square screens call: the app's modules
 * where one does the work, and the dynamic, date and notice managers.
 */
public final class DataManager {
    /** Images: the request layer's loader. */
    public static final CacheLoader ImageLoader = ModuleHub.base;
    public static final CacheLoader imageLoader = ModuleHub.base;

    private static final DataManager instance = new DataManager();
    private static final UserCenter userCenter = new UserCenter();
    private static DynamicManager dynamicManager;
    private static DateManager dateManager;
    private static MessageManager messageManager;
    private static final ChatSettings chatSettings = new ChatSettings();

    public static DataManager getInstance() {
        return instance;
    }

    public static synchronized DynamicManager getDynamicManager() {
        if (dynamicManager == null) dynamicManager = new DynamicManager();
        return dynamicManager;
    }

    public static synchronized DateManager getDateManager() {
        if (dateManager == null) dateManager = new DateManager();
        return dateManager;
    }

    public static synchronized MessageManager getMessageManager() {
        if (messageManager == null) messageManager = new MessageManager();
        return messageManager;
    }

    /** When the newest comment notice I read arrived. */
    public static MessageManager getSettings() {
        return getMessageManager();
    }

    public static DiscoverPresenter getDiscoverManager() {
        return ModuleHub.getContactModule();
    }

    public static UserCenter getUserManager() {
        return userCenter;
    }

    public static UserCenter getUserInfo() {
        return userCenter;
    }

    /** The phone binding's requests, and where the phone is kept. */
    public static com.jalrovan.mumu.module.login.LoginManager getAccountManager() {
        return ModuleHub.getAccountModule();
    }

    public static com.jalrovan.mumu.module.login.LoginManager getLocalStore() {
        return ModuleHub.getAccountModule();
    }

    public static com.jalrovan.mumu.module.center.CenterManager getInfoManager() {
        return ModuleHub.getCenterModule();
    }

    public static com.jalrovan.mumu.module.account.IntegrityManager getProductManager() {
        return ModuleHub.getChatModule();
    }

    public static UserCenter getUserCenter() {
        return userCenter;
    }

    /** The screen's size. */
    public static AppInfo getDisplayInfo() {
        return ModuleHub.getAppModule();
    }

    public static AppInfo getDeviceInfo() {
        return ModuleHub.getAppModule();
    }

    /** My coins, gifts and prizes. */
    public static com.jalrovan.mumu.module.center.CenterManager getAccountInfoManager() {
        return ModuleHub.getCenterModule();
    }

    public static UnreadCountManager getBadgeManager() {
        return ModuleHub.getSettingsModule();
    }

    public static ConfigStore getConfig() {
        return ModuleHub.getMessageModule();
    }

    public static ConfigStore getPreferences() {
        return ModuleHub.getMessageModule();
    }

    public static com.jalrovan.mumu.module.api.ServerApi getUploader() {
        return ModuleHub.getDiscoverModule();
    }

    /** A page of what I bought in the mall; the reply's data is a UserCenter holding it. */
    public void requestMyProducts(ResultListener callback, int page) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("cur", page);
        params.put("ps", 10);
        ModuleHub.base.fetchPostWithoutCache(ServerApi.myProducts, params, null, callback);
    }

    /** The message centre's and the feedback screens' requests. */
    public static DataManager getApi() {
        return instance;
    }

    /** A suggestion: its text and the addresses of its uploaded photos. */
    public void submitSuggest(String info, String[] pics, ResultListener callback) {
        submitFeedback("suggest", info, pics, callback);
    }

    /** A problem report: its text and the addresses of its uploaded photos. */
    public void submitProblem(String info, String[] pics, ResultListener callback) {
        submitFeedback("problem", info, pics, callback);
    }

    private void submitFeedback(String kind, String info, String[] pics, ResultListener callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("info", info);
        params.put("kind", kind);
        params.put("pics", new JSONArray(Arrays.asList(pics)));
        ModuleHub.base.fetchPostWithoutCache(ServerApi.userSuggest, params, null, callback);
    }

    /** A page (from 1) of the people I marked: a RecentlyUserList. */
    public void getMarkList(long page, ResultListener callback) {
        requestPage(ServerApi.markList, page, callback);
    }

    /** A page (from 1) of who wrote to me, newest first: a MsgPage. */
    public void getNewMsgList(int page, final ResultListener callback) {
        requestPage(ServerApi.newMsgList, page, new ResultListener() {
            @Override
            public void onResult(Response result) {
                // How many wrote to me, for the message centre's row.
                if (result.isSuccess()) {
                    chatSettings.setNewMsgCount(((MsgPage) result.getData()).getPage().getParams().total);
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /** Takes a sender off my new-messages list. */
    public void deleteNewMsg(long uid, ResultListener callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
        ModuleHub.base.fetchPostWithoutCache(ServerApi.deleteNewMsg, params, null, callback);
    }

    /** A sender's profile with our messages: a MsgUser. */
    public void getMsgUserInfo(long uid, ResultListener callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
        ModuleHub.base.fetchPostWithoutCache(ServerApi.msgUserInfo, params, null, callback);
    }

    private void requestPage(ServerApi api, long page, ResultListener callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("cur", page);
        params.put("ps", 10);
        ModuleHub.base.fetchPostWithoutCache(api, params, null, callback);
    }

    public static MessageCenter getChatManager() {
        return MessageCenter.getInstance();
    }

    public static ChatSettings getChatSettings() {
        return chatSettings;
    }
}
