/*
 * Sends business requests. Most public methods pack their arguments into a parameter map, renaming
 * them to the server's keys, and pass it with an endpoint constant from the statically imported
 * net ServerApi to the inherited fetchPost, fetchPostWithoutCache, uploadFiles or fetchMultipart,
 * together with the caller's listener. Some requests also attach a package callback that updates
 * the shared ApiState, the event bus, local letters or the loading dialog. Opening a channel or
 * whisper channel works differently: a ChannelCallback is parked in a map under the whisper or
 * channel ID, the request goes through the privilege module, and onChannelResult or
 * onWhisperResult later finds it, calls it once and removes it.
 */
package com.jalrovan.mumu.module.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.module.ModuleHub;
import static com.jalrovan.mumu.bean.net.ServerApi.*;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.promotion.SignUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 业务功能API： channel, integral, shareData, orders, friends, requestIdAuthen
 */
public class ServerApi extends BaseModule {

    // 在不同结点挂起保持一些状态
    ApiState state;
    /**
     * Pending ChannelCallback per openChannel request, keyed by whisperID when one is given,
     * otherwise by channelID. An entry stays until onChannelResult matches it, and a second open
     * with the same key replaces the earlier callback.
     */
    private Map channelCallbacks;
    /**
     * Same scheme as channelCallbacks, used only by openWhisperChannel and onWhisperResult.
     */
    private Map whisperCallbacks;

    public ServerApi() {
        // The state is created with this module as owner, so package callbacks can reach it
        // through getState or the package-visible field.
        this.state = new ApiState(this);
        channelCallbacks = new HashMap();
        whisperCallbacks = new HashMap();
    }

    @Override
    public void initialize() {
    }

    /**
     * 检索用户
     *
     * @param sex       性别
     * @param minAge    最小年龄
     * @param maxAge    最大年龄
     * @param city      城市
     * @param province  省份
     * @param page      页码
     * @param listener 回调函数
     */
    public void searchUsers(int sex, int minAge, int maxAge, String province, String city,
                            int page, ResultListener listener) {
        // sex goes out as gender and page as cur, and ps is always 10. The LinkedHashMap keeps
        // keys in insertion order.
        Map m = new LinkedHashMap();
        m.put("gender", sex);
        m.put("min_age", minAge);
        m.put("max_age", maxAge);
        m.put("province", province);
        m.put("city", city);
        m.put("cur", page);
        m.put("ps", 10);

        // No internal callback is attached, just the caller's listener.
        fetchPostWithoutCache(searchUser, m, null, listener);
    }

    /**
     * 获取活动列表
     *
     * @param page     页码
     * @param listener 回调
     */
    public void getActList(int page, ResultListener listener) {
        Map m = new LinkedHashMap();
        m.put("cur", page);
        m.put("ps", 10);

        // ActListCallback passes each successful page's events to state.integralData.addPage, so
        // fetching pages in turn feeds them all into the same PagedList.
        fetchPostWithoutCache(reqActList, m, new ActListCallback(this), listener);
    }

    // 打开聊天频道
    public void openChannel(int tid, String channelID, String whisperID, String hash, String token,
                            long targetUid, String targetNick, String targetAvatar, String msgID,
                            ChannelCallback callback) {
        LogUtils.logAuto("channelID: " + channelID + "; whisperID:" + whisperID);
        // Registration and the open request are locked; the result handlers take the same lock
        // when reading the map.
        synchronized (channelCallbacks) {
            // With both IDs empty there is no key to register under, so nothing is stored, nothing
            // is sent and callback is never called.
            if (TextUtils.isEmpty(channelID) && TextUtils.isEmpty(whisperID))
                return;

            // whisperID takes precedence. Given channelID c1 and whisperID w1, the entry is stored
            // under w1, so onChannelResult must be called with w1 to find it.
            if (!TextUtils.isEmpty(whisperID)) {
                channelCallbacks.put(whisperID, callback);
            } else {
                channelCallbacks.put(channelID, callback);
            }
            // The callback is put before this call, so a result delivered during it, on this
            // thread through the reentrant lock or on another thread after release, finds the
            // entry.
            ModuleHub.getPrivilegeModule().sendGiftLocal(tid, channelID, whisperID, hash, token,
                    targetUid, targetNick, targetAvatar, msgID);
        }
    }

    /**
     * Matches keys with equals against channelID. A null or unknown channelID matches nothing, so
     * only the log line runs.
     */
    public void onChannelResult(boolean success, String channelID, ChatMessage msg) {
        LogUtils.logObject(msg);

        synchronized (channelCallbacks) {
            for (Object key : channelCallbacks.keySet()) {
                if (key.equals(channelID)) {
                    ChannelCallback callback = (ChannelCallback) channelCallbacks.get(key);
                    // The callback runs while the map lock is held, so it must not wait on another
                    // thread that needs channelCallbacks.
                    callback.onResult(success, msg);
                    // The break right after remove matters: advancing the keySet iterator after
                    // the map changed would throw ConcurrentModificationException.
                    channelCallbacks.remove(key);
                    break;
                }
            }
        }
    }

    public void openWhisperChannel(String channelID, String whisperID, String hash, String token,
                                   long targetUid, String token2, String targetNick,
                                   String targetAvatar, ChannelCallback callback) {
        // Uses its own map and lock, separate from openChannel, so channel and whisper
        // registrations do not collide even with equal IDs.
        synchronized (whisperCallbacks) {
            if (TextUtils.isEmpty(channelID) && TextUtils.isEmpty(whisperID))
                return;

            // As in openChannel, a non-empty whisperID wins over channelID as the key.
            if (!TextUtils.isEmpty(whisperID)) {
                whisperCallbacks.put(whisperID, callback);
            } else {
                whisperCallbacks.put(channelID, callback);
            }

            // token and token2 are both forwarded unchanged; this method does not read them.
            ModuleHub.getPrivilegeModule().sendGiftToChannel(channelID, whisperID, hash, token,
                    targetUid, token2, targetNick, targetAvatar);
        }
    }

    public void onWhisperResult(boolean success, String whisperID, ChatMessage msg) {
        LogUtils.logObject(msg);

        // Same lookup as onChannelResult: the first equal key is called once and removed, and an
        // unknown whisperID does nothing.
        synchronized (whisperCallbacks) {
            for (Object key : whisperCallbacks.keySet()) {
                if (key.equals(whisperID)) {
                    ChannelCallback callback = (ChannelCallback) whisperCallbacks.get(key);
                    callback.onResult(success, msg);
                    whisperCallbacks.remove(key);
                    break;
                }
            }
        }
    }

    // 获取积分列表
    public void getIntegralList(long uid, int sex, int size, int page, ResultListener listener) {
        // ts comes from the app module's getServerTime and goes into both maps, so the hashed
        // value and the posted value are identical.
        long ts = ModuleHub.getAppModule().getServerTime();
        Map params = new HashMap();
        params.put("gender", sex);
        params.put("page", page);
        params.put("limit", size);
        params.put("uid", uid);
        params.put("ts", ts);

        // hash is computed from params only. The posted map p repeats the same five values and
        // adds hash, so both maps must be changed together whenever a field is added or renamed.
        // size goes out as limit.
        String hash = SignUtil.buildSign(params, null);
        Map p = new HashMap();
        p.put("gender", sex);
        p.put("page", page);
        p.put("limit", size);
        p.put("ts", ts);
        p.put("uid", uid);
        p.put("hash", hash);

        fetchPostWithoutCache(integralList, p, null, listener);
    }

    // 活动详情
    public void getActDetails(long id, ResultListener listener) {
        Map m = new LinkedHashMap();
        m.put("id", id);

        // Goes through fetchPost, as getCommodityList, getShareData, sendShareData and
        // getFocusList do; the other requests here use fetchPostWithoutCache.
        fetchPost(reqActDetails, m, null, listener);
    }

    // 打招呼
    public void sayHello(long toUid, String msg, ResultListener listener) {
        Map p = new LinkedHashMap();
        // Only the target uid is posted. msg is not sent but handed to HelloCallback, which on
        // success stores it locally with the returned message ID.
        p.put("uid", toUid);

        fetchPostWithoutCache(dissayHello, p, new HelloCallback(this, msg, toUid), listener);
    }

    /**
     * 获取充值商品列表
     *
     * @param type     类型充值方式
     * @param listener 回调
     */
    public void getCommodityList(CommodityType type, ResultListener listener) {
        Map p = new LinkedHashMap();
        // Sends the enum's typeId; for example CommodityType.flight goes out as type 3.
        p.put("type", type.typeId);

        fetchPost(getCommodityList, p, null, listener);
    }

    /**
     * 获取分享数据
     *
     * @param mode     分享方式
     * @param targetID 分享标识符
     * @param listener 回调
     */
    public void getShareData(String mode, long targetID, ResultListener listener) {
        Map post = new LinkedHashMap();
        // mode is sent as type and targetID as uid.
        post.put("type", mode);
        post.put("uid", targetID);
        fetchPost(reqShareData, post, null, listener);
    }

    public void sendShareData() {
        // Sends no parameters and no caller listener. UserInfoCallback writes the response data
        // into state.userInfo.
        fetchPost(shareData, (Map) null, new UserInfoCallback(this), null);
    }

    /**
     * 生成订单
     *
     * @param commodityType 商品类型
     * @param productId     购买商品的id
     * @param listener      回调
     */
    public void createOrder(Activity activity, int commodityType, long productId, ResultListener listener) {
        // The dialog is shown before the request. OrderCallback then runs OrderFailTask for every
        // result, which dismisses it and shows a toast only on failure.
        LoadingDialog.show(activity, "\u6b63\u5728\u751f\u6210\u8ba2\u5355\u4e2d");
        Map post = new LinkedHashMap();
        // tp carries the caller's commodity type; createCardOrder uses the same endpoint with tp
        // fixed at 6.
        post.put("tp", commodityType);
        post.put("productid", productId);

        fetchPostWithoutCache(generateOrders, post, new OrderCallback(this), listener);
    }

    public void createCardOrder(Context context, long productid, int cardMoney, String sn, String password, int cardtype,
                                ResultListener listener) {
        LoadingDialog.show(context, "\u6b63\u5728\u751f\u6210\u8ba2\u5355\u4e2d");
        // Card number, password, amount and card type go into a nested map posted under extra.
        Map extra = new LinkedHashMap();
        extra.put("cardMoney", cardMoney);
        extra.put("sn", sn);
        extra.put("password", password);
        extra.put("cardType", cardtype);
        Map post = new LinkedHashMap();
        post.put("tp", 6);
        post.put("productid", productid);
        post.put("extra", extra);

        // Unlike createOrder, no internal callback is attached; the caller's listener is the only
        // handler passed.
        fetchPostWithoutCache(generateOrders, post, null, listener);
    }

    // 获取身份证认证信息
    public void getIdCard(ResultListener listener) {
        // getIdCard and getPrivateVideo differ only in the key value given to requestPrivateData.
        requestPrivateData("pri_get_idcard", listener);
    }

    public void uploadPublicFile(String fileType, String fileName, ResultListener successCB, ResultListener failCB) {
        // Public uploads use uploadFiles and private ones use fetchMultipart; both send the same
        // fields and file map.
        uploadFile(true, fileType, fileName, successCB, failCB);
    }

    // 获取视频鉴定信息
    public void getPrivateVideo(ResultListener listener) {
        requestPrivateData("pri_get_video", listener);
    }

    public void uploadPrivateFile(String fileType, String fileName, ResultListener successCB, ResultListener failCB) {
        uploadFile(false, fileType, fileName, successCB, failCB);
    }

    // 请求用户私密数据
    private void requestPrivateData(String key, ResultListener listener) {
        Map post = new LinkedHashMap();
        post.put("key", key);

        // Every private-data request goes to the reqCloseCertify endpoint, with CertifyCallback
        // dispatching MT_Update_MyInfo on success.
        fetchPostWithoutCache(reqCloseCertify, post, new CertifyCallback(this), listener);
    }

    // 上传文件
    private void uploadFile(boolean isPublic, String fileType, String fileName, ResultListener successCB,
                            ResultListener failCB) {
        Map p = new LinkedHashMap();
        p.put("type", fileType);
        // uid is always the logged-in App.uid, not a caller argument.
        p.put("uid", App.uid);
        Map f = new HashMap();
        // fileName is wrapped as a File under the name file_name. A null fileName makes the File
        // constructor throw NullPointerException before any request is made.
        f.put("file_name", new File(fileName));

        if (isPublic) {
            uploadFiles(uploadfile, p, f, successCB, failCB);
        } else {
            fetchMultipart(uploadfile, p, f, successCB, failCB);
        }
    }

    // 获取关注列表
    public void getFocusList(String mode, ResultListener listener) {
        Map m = new LinkedHashMap();
        m.put("type", mode);

        fetchPost(reqFocusList, m, null, listener);
    }


    /**
     * 获取模块中的状态对象
     */
    public ApiState getState() {
        // getSearchState and getApiState below return this same instance, so changes made through
        // any of the three are seen by all.
        return state;
    }

    public ApiState getSearchState() {
        return state;
    }

    public ApiState getApiState() {
        return state;
    }

    /**
     * 验证身份证信息
     *
     * @param realName  真实姓名
     * @param idCard    身份证号
     * @param birthday  生日
     * @param frontCard 正面图片
     * @param listener  网络回调
     */
    public void authenticateId(String realName, String idCard, String birthday,
                               String frontCard, ResultListener listener) {
        Map post = new LinkedHashMap();
        // Argument names differ from the posted keys: realName goes out as name, idCard as id,
        // birthday as code and frontCard as key.
        post.put("name", realName);
        post.put("id", idCard);
        post.put("code", birthday);
        post.put("key", frontCard);

        fetchPostWithoutCache(reqIDAuthenticate, post, null, listener);
    }

    /**
     * 验证身份证信息
     *
     * @param flag     标志
     * @param listener 网络回调
     */
    public void detectIdAuthenticate(int flag, ResultListener listener) {
        Map m = new LinkedHashMap();
        // flag is sent under the key id.
        m.put("id", flag);

        fetchPostWithoutCache(reqDetectIDAuthenticate, m, null, listener);
    }

    /**
     * 上报积分墙点击地址，附带时间戳和签名
     *
     * @param clickUrl 点击地址
     * @param extra    附加参数
     * @param listener 网络回调
     */
    public void getIntegralClickUrl(String clickUrl, String extra, ResultListener listener) {
        // Any exception, for example an index out of range when clickUrl has no question mark or
        // equals sign, is printed and swallowed; then no request is sent and listener is never
        // called.
        try {
            long ts = ModuleHub.getAppModule().getServerTime();
            // The id is the value of the first query parameter. For clickUrl "click?id=a%2Bb&k=v":
            // url[1] is "id=a%2Bb&k=v", result[1] is "a%2Bb&k", result2[0] is "a%2Bb", and
            // decoding gives "a+b".
            String[] url = clickUrl.split("\\?");
            String[] result = url[1].split("\\=");
            String[] result2 = result[1].split("\\&");
            Map map = new HashMap();
            map.put("id", URLDecoder.decode(result2[0], "UTF-8"));
            map.put("extra", extra);
            map.put("ts", ts);
            // The hash covers id, extra and ts only, not the rest of clickUrl.
            String hash = SignUtil.buildSign(map, null);

            // extra is appended as given, with no separator added, followed by ts and hash. For
            // example, clickUrl ending in id=a with extra "&x=1" and ts 100 gives
            // "...id=a&x=1&ts=100&hash=" plus the hash.
            String fullUrl = clickUrl + extra + "&ts=" + ts + "&hash=" + hash;
            Map post = new HashMap();
            // The whole assembled address is posted as a single url field rather than requested
            // directly.
            post.put("url", fullUrl);
            fetchPostWithoutCache(integralList_clickUrl, post, null, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据用户名搜索用户ID
     *
     * @param username 用户名
     * @param listener 网络回调
     */
    public void searchUserByName(String username, ResultListener listener) {
        Map m = new LinkedHashMap();
        // Posts only the username; the listener receives the server's reply as is.
        m.put("username", username);

        fetchPostWithoutCache(searchUserID, m, null, listener);
    }
}
