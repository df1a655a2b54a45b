/*
 * Sends analytics events to MobclickAgent under the EventType constant's name. Each event carries
 * a gender parameter read from the user's own profile. The page and sub-page methods each remember
 * their last non-empty extra value in a separate static field. That value is attached as type to
 * later reports until the matching entry event clears it.
 */
package com.jalrovan.mumu.module.stats;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class EventTracker {

    private static EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return instance;
    }

    /**
     * 上报事件，没有参数
     *
     * @param eventType
     */
    public static void report(EventType eventType) {
        reportEvent(eventType.toString());
    }

    /**
     * 上报事件，带一个type参数
     *
     * @param eventType
     */
    public static void reportWithType(EventType eventType, String type) {
        // An empty or null type is left out of the map, so the event carries gender alone.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("gender", getGender());
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        reportWithParams(eventType, map);
    }

    /**
     * 上报事件，带多个参数
     *
     * @param eventType
     * @param map
     */
    public static void reportWithParams(EventType eventType, HashMap<String, String> map) {
        sendEvent(eventType.toString(), map);
    }

    /**
     * 上报事件，参数为该用户的性别
     *
     * @param eventKey
     */
    protected static void reportEvent(String eventKey) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("gender", getGender());
        sendEvent(eventKey, map);
    }

    /**
     * 发出统计事件
     *
     * @param eventKey
     * @param map
     */
    protected static void sendEvent(String eventKey, HashMap<String, String> map) {
        // Uses App.appContext, which App.onCreate sets.
        MobclickAgent.onEvent(App.appContext, eventKey, map);
    }

    /**
     * 获取自己的性别
     *
     * @return
     */
    public static String getGender() {
        // Any exception while reading the profile is logged, and the gender falls back to the
        // fixed string 未知.
        String gender;
        try {
            gender = ModuleHub.getCenterModule().getMyInfo().getSexName();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            gender = "未知";
        }
        return gender;
    }

    private static String lastPageValue = ""; //用于记录上一个页面的event_type值

    /**
     * 上报页面，如果没有需要上报的附加数据
     *
     * @param eventType
     */
    public static void reportPage(EventType eventType) {
        reportPageWithValue(eventType, "");
    }

    /**
     * 上报页面，附加页面额外的数据
     *
     * @param eventType
     * @param value
     */
    public static void reportPageWithValue(EventType eventType,String value) {
        // Entering the sign-up page resets the carried value first. For example, Reg_enter_page
        // with no value reports no type, and Reg_select_type with phone reports type phone. A
        // later Reg_profile with no value still reports phone.
        switch (eventType) {
            case Reg_enter_page:{
                lastPageValue = "";
                break;
            }
        }
        if (!TextUtils.isEmpty(value)) {
            lastPageValue = value;
        }
        reportWithType(eventType, lastPageValue);
    }

    private static String lastSubPageValue = "";

    /**
     * 上报支付子页面，如果没有需要上报的附加数据
     *
     * @param eventType
     */
    public static void reportSubPage(EventType eventType) {
        reportSubPageWithValue(eventType, "");
    }

    /**
     * 上报支付子页面，附加页面额外的数据
     *
     * @param eventType
     * @param value
     */
    public static void reportSubPageWithValue(EventType eventType,String value) {
        // Uses the same carrying rule as reportPageWithValue, but with its own field, which
        // Pay_enter_page resets.
        switch (eventType) {
            case Pay_enter_page:{
                lastSubPageValue = "";
                break;
            }
        }
        if (!TextUtils.isEmpty(value)) {
            lastSubPageValue = value;
        }
        reportWithType(eventType, lastSubPageValue);
    }
}
