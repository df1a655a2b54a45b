/*
 * Sends the account-centre requests for the user: profiles, pursuit (woor) lists, photos, gifts,
 * luck and surprise records, addresses, blacklist and reports. Most requests build their
 * parameters in a small HashMap subclass and then call a BaseModule fetch helper. Each call passes
 * an optional callback bound to this manager along with the caller's listener.
 * GoddessInteractionCallback, MyPursueInfoCallback and onEvent write the shared state: the cached
 * profile, the goddess interaction and the CenterData holder. initialize loads the profile and
 * then listens for profile-update and login events; a logout clears the profile. The short methods
 * near the end forward to these requests under the names the screens call.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.center.address.AddressInfo;
import com.jalrovan.mumu.module.center.interaction.GoddessInteraction;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.share.LogUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CenterManager extends BaseModule implements EventListener {
    /**
     * The cached own profile, returned by getProfile and by the getters near the end; it starts
     * null and onEvent sets it back to null on logout, so readers must check it.
     */
    public UserDetail profile;
    /**
     * Set by GoddessInteractionCallback when loadGoddessInteraction succeeds; a failed reply keeps
     * the previous value.
     */
    public GoddessInteraction goddess;
    /**
     * Result of the last computeCompletion call, truncated to an int; it stays 0 until that method
     * runs.
     */
    public int completionPercent = 0;
    /**
     * Maps UserDetail field names to weights; computeCompletion scores only fields whose names are
     * keys here.
     */
    private final HashMap profileWeights = new ProfileFieldWeights(this);
    /**
     * Shared holder for pursuit and surprise-sender data, handed out by getCenterData and the
     * alias getters; MyPursueInfoCallback writes into it.
     */
    CenterData centerData = new CenterData(this);

    @Override
    public void initialize() {
        // No listener is passed, so this start-up load only feeds the MyInfoCallback bound to this
        // manager.
        loadMyInfo(null);
        // Registered after the first load; profile-update events then trigger reloads and login
        // events can clear state on logout.
        EventBus.getInstance().register(EventType.MT_Update_MyInfo, this);
        EventBus.getInstance().register(EventType.MT_App_Login, this);
    }

    public void loadPursueInfo(int page, final ResultListener callback) {
        // Page size and the current location are set inside PursueInfoParams; on success
        // MyPursueInfoCallback stores the reply in centerData.profile.
        fetchPostWithoutCache(ServerApi.getMyPursueInfo, new PursueInfoParams(this, page), new MyPursueInfoCallback(this), callback);
    }

    public void updateBalance(int count, String mum) {
        LogUtil.logDebug("======balance=====" + count);
        // Needs a loaded profile: getProfile returns null before the first load and after logout,
        // and this line would then throw.
        this.getProfile().setGoldcoin(count);
        // The event carries no value, so listeners must read the new balance from the profile.
        EventBus.getInstance().dispatch(EventType.MT_Balance_Change, (ValueHolder) null);
    }

    public void inviteFill(long uid, String sign, ResultListener callback) {
        // Posts uid and sign through UidKeyParams with no manager-side callback; sendInvite
        // forwards here.
        fetchPostWithoutCache(ServerApi.InviteFill, new UidKeyParams(this, uid, sign), null, callback);
    }

    @Override
    public void onEvent(EventType type, final ValueHolder valueHolder) {
        switch (type) {
            case MT_Update_MyInfo:
                loadMyInfo(null);
                break;
            case MT_App_Login:
                // A false login value means logout; the value must be a Boolean for the cast. A
                // true value does nothing here.
                if (!(Boolean) valueHolder.getValue()) {
                    profile = null;//用户下线清空个人数据信息
                    /**
                     * 清除动态数据
                     */
                    ModuleHub.getZoneModule().clearData();
                    /**
                     * 清除未读消息数
                     */
                    ModuleHub.getUnreadModule().clearUnread();
                }
                break;
            default:
                break;
        }
    }

    public void loadMyInfo(final ResultListener callback) {
        // Cached fetch with empty params; MyInfoCallback is passed for this manager and the
        // caller's listener, which may be null, goes alongside.
        fetchWithCache(ServerApi.getMyInfo, new HashMap(), new MyInfoCallback(this), callback);
    }

    public void requestMyInfo(final ResultListener callback) {
        loadMyInfo(callback);
    }

    public void acceptWoor(ResultListener callback, int woor_Id) {
        fetchPostWithoutCache(ServerApi.acceptWoor, new ItemIdParams(this, woor_Id), null, callback);
    }

    public void loadWoorRecordList(final ResultListener callback, int pageindex, int pagesize) {
        // Among the woor requests, only this one passes a manager-side callback,
        // CenterInfoCallback; the others hand the reply to the caller's listener alone.
        fetchPostWithoutCache(ServerApi.getWoorRecordList, new PageParams(this, pageindex, pagesize), new CenterInfoCallback(this), callback);
    }

    public void loadMyWoorList(final ResultListener callback, int cur, int ps, int woor_type) {
        fetchPostWithoutCache(ServerApi.getMyWoorList, new TypedPageParams(this, cur, ps, woor_type), null, callback);
    }

    public void addPhoto(final ResultListener callback, int album_type, String pic, String thumbnail, String lat, String lng) {
        fetchPostWithoutCache(ServerApi.addPhoto, new AlbumPicParams(this, album_type, lat, pic, thumbnail, lng), null, callback);
    }

    public void deletePhoto(final ResultListener callback, long uphoto_id) {
        fetchPostWithoutCache(ServerApi.delPhoto, new AlbumIdParams(this, uphoto_id), null, callback);
    }

    public void setEntityAddress(ResultListener callback, long uid, long taddress_id) {
        fetchPostWithoutCache(ServerApi.setEntityAddress, new IdAddrParams(this, uid, taddress_id), null,
                callback);
    }

    public void setRechargePhone(final ResultListener callback, long uid, String mobile) {
        fetchPostWithoutCache(ServerApi.setRechargePhone, new IdPhoneParams(this, uid, mobile), null, callback);
    }

    public void loadOtherInfo(final ResultListener callback, long uid, boolean update_visit) {
        // Cached fetch with no manager-side callback; update_visit goes into UidNotifyParams, and
        // loadOtherInfoQuick passes false.
        fetchWithCache(ServerApi.getOtherInfo, new UidNotifyParams(this, uid, update_visit), null, callback);
    }

    public void updateAddress(final ResultListener callback, AddressInfo address) {
        fetchPostWithoutCache(ServerApi.updateAddress, new AddressAddParams(this, address), null, callback);
    }

    /**
     * 重新计算完成度
     *
     * @param profile 需要计算的用户info
     */
    public void computeCompletion(UserDetail profile) {
        int totalWeight = 0;
        int userScore = 0;
        // Reflects over UserDetail's own declared fields only, so a weight key that names an
        // inherited field adds to neither score nor total.
        Field[] fields = UserDetail.class.getDeclaredFields();
        for (Field f : fields) {
            // Only fields with a weight count; both the score and, further down, the total grow
            // for them alone.
            if (profileWeights.get(f.getName()) != null) {
                try {
                    // The type is matched by simple name, so a field typed Integer or ArrayList
                    // falls through every branch and scores zero, though its weight still counts
                    // in the total.
                    if (f.getType().getSimpleName().equals("String")) {
                        f.setAccessible(true);
                        // A non-empty String earns its full weight. A null String throws here, the
                        // catch below discards the exception, and the field scores zero.
                        if (!f.get(profile).equals("")) {
                            userScore += (Integer) profileWeights.get(f.getName());
                        }
                        f.setAccessible(false);
                    } else if (f.getType().getSimpleName().equals("int")) {
                        f.setAccessible(true);
                        // An int field earns its weight when it is non-zero; an age of 0 scores
                        // nothing.
                        if (((Integer) f.get(profile) != 0)) {
                            userScore += (Integer) profileWeights.get(f.getName());
                        }
                        f.setAccessible(false);
                    } else if (f.getType().getSimpleName().equals("List")) {
                        f.setAccessible(true);
                        int m = 1;
                        // m becomes the list size, capped at 3 below: 0 photos score 0, 2 score 2,
                        // 5 score 3. The list adds m itself, not its weight from the map.
                        m *= ((List) f.get(profile)).size();
                        //上限为3分
                        if (m > 3) {
                            m = 3;
                        }
                        userScore += m;
                        f.setAccessible(false);
                    }
                } catch (Exception e) {
                }
                // Added for every weighted field, even when reading it failed, so a failure lowers
                // the percentage rather than skipping the field.
                totalWeight += (Integer) profileWeights.get(f.getName());
            }
        }
        // Score over total times 100, truncated: a score of 13 over a total of 16 gives 81.25,
        // stored as 81. With no weighted field found, 0/0 is NaN and the cast stores 0.
        completionPercent = (int) (((double) userScore / (double) totalWeight) * 100);
    }

    public void uploadVideo(String path, LinkedHashMap set, ResultListener callback) {

        //添加到有序map最后
        set.put(path, "");

        // The path was put last in the ordered map with an empty value before the upload starts,
        // which fixes its place among the entries; MapPutCallback receives the map and the path
        // for the reply.
        ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.video_certify.toString(),
                path, new MapPutCallback(this, set, path), callback);
    }

    public void updateMyInfoDelayed(HashMap params, ResultListener callback) {

        // Runs DelayedMyInfoUpdate through DelayUtil after a delay of 400 instead of posting at
        // once; updateUserInfo and updateProfile also come here.
        DelayUtil.runDelayed(new DelayedMyInfoUpdate(this, params, callback), 400);
    }

    public boolean certifyVideo(LinkedHashMap params, ResultListener callback) {
        // Needs at least two entries: one or more video values, plus the last entry, which is the
        // image.
        if (params == null || params.size() < 2) {
            return false;
        }
        int i = 0;
        int size = params.size();

        String s = "";
        String img = "";
        // LinkedHashMap iterates in insertion order, so the entries added by uploadVideo come out
        // in the order they were put.
        for (Object o : params.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) o;

            i++;

            // The last entry is the image; every earlier value is joined into the video string.
            if (size == i) {
                img = (String) entry.getValue();
            } else {
                // Puts a comma before every value but the first: values u1, u2 then p give
                // video_url "u1,u2" and img "p". An empty value still adds its comma.
                s = i == 1 ? s : s + ",";
                s += (String) entry.getValue();
            }
        }

        // Rejects a joined string shorter than 10 characters, such as one built from values that
        // are still empty, and sends nothing.
        if (s.length() < 10) {
            return false;
        }

        // A LinkedHashMap keeps video_url ahead of img in the posted body.
        Map map = new LinkedHashMap();
        map.put("video_url", s);
        map.put("img", img);
        fetchPostWithoutCache(ServerApi.VideoCertify, map, null, callback);
        return true;
    }

    public UserDetail getProfile() {
        return profile;
    }

    public void loadGoddessInteraction(ResultListener callback) {

        // Cached fetch; GoddessInteractionCallback stores a successful reply in goddess.
        fetchWithCache(ServerApi.getMyGoddessInteraction, new HashMap(), new GoddessInteractionCallback(this), callback);
    }

    public void refuseWoor(ResultListener callback, int woor_Id) {
        fetchPostWithoutCache(ServerApi.refuseWoor, new ItemIdRequestParams(this, woor_Id), null,
                callback);
    }

    public void loadLuckRecord(final ResultListener callback, final int current_page, final int page_size) {
        fetchPostWithoutCache(ServerApi.getMyLuckRecord, new CurrentPageParams(this, current_page, page_size), null, callback);
    }

    public void loadOtherInfoQuick(final ResultListener callback, long uid) {
        // Fixes update_visit to false and keeps the cached fetch.
        loadOtherInfo(callback, uid, false);
    }

    public void updateAddressAlt(final ResultListener callback, AddressInfo address) {
        // Same endpoint as updateAddress, with AddressUpdateParams in place of AddressAddParams.
        fetchPostWithoutCache(ServerApi.updateAddress, new AddressUpdateParams(this, address), null, callback);
    }

    public int getCompletion() {
        return completionPercent;
    }

    public void addLuck(final ResultListener callback) {
        fetchPostWithoutCache(ServerApi.addLuck, null, null, callback);
    }

    public void loadCoinLog(final ResultListener callback, final int cur) {
        fetchPostWithoutCache(ServerApi.getCoinLog, new DefaultPageSizeParams(this, cur), null, callback);
    }

    public void loadGainGiftList(final ResultListener callback, final int page, final int size) {
        fetchPostWithoutCache(ServerApi.getGainGiftList, new PagingParams(this, page, size), null, callback);
    }

    /* The account screens' names: my coin log, the gifts I received, my prizes. */
    public void requestDiamondDetail(int page, int size, ResultListener callback) {
        loadCoinLog(callback, page);
    }

    public void requestGiftList(int page, int size, ResultListener callback) {
        loadGainGiftList(callback, page, size);
    }

    public void requestPrizeList(int type, int page, int size, ResultListener callback) {
        // Prizes come from the chat module's getCowryList, not from a request of this manager.
        ModuleHub.getChatModule().getCowryList(type, page, size, callback);
    }

    public void chaseGirl(final ResultListener callback, long uid) {
        fetchPostWithoutCache(ServerApi.chaseGirl, new TargetUidParams(this, uid), null, callback);
    }

    public CenterData getCenterData() {
        return centerData;
    }

    // The names the coin, pursuit, gift, luck, surprise and address screens call for the members
    // here; the pursuit, follow and surprise data they read are the shared CenterData.
    public CenterData getGoddessData() { return centerData; }
    public CenterData getFollowData() { return centerData; }
    public CenterData getSurpriseResult() { return centerData; }
    public void loadUserDetail(ResultListener callback, long uid, boolean update_visit) { loadOtherInfo(callback, uid, update_visit); }
    public void chaseGoddess(ResultListener callback, long uid) { chaseGirl(callback, uid); }
    public void requestPursuers(ResultListener callback, int type, int cur, int ps) { loadMyWoorList(callback, type, cur, ps); }
    public void requestWoorMessages(ResultListener callback, int page, int size) { loadWoorRecordList(callback, page, size); }
    public void checkNewWoor(ResultListener callback, int page, int size) { loadWoorRecordList(callback, page, size); }
    /**
     * Removing a woor uses the removeGoddess request with the same uid.
     */
    public void removeWoor(ResultListener callback, long uid) { removeGoddess(callback, uid); }
    public void requestAddWoor(ResultListener callback) { addLuck(callback); }
    public void addLucky(ResultListener callback) { addLuck(callback); }
    public void loadLuckList(ResultListener callback, int page, int size) { loadLuckRecord(callback, page, size); }
    public void loadMyGifts(ResultListener callback) { loadExchangeGiftList(callback); }
    public void receiveSurprise(ResultListener callback, long id) { gainSurprise(callback, id); }
    public void getAddressList(ResultListener callback) { loadAddress(callback); }
    public void addAddress(ResultListener callback, AddressInfo address) { updateAddress(callback, address); }
    /**
     * Deletion posts to the same updateAddress endpoint as adding and editing, with
     * AddressDeleteParams as the body.
     */
    public void deleteAddress(ResultListener callback, long id) { updateAddressById(callback, id); }
    public void setOrderAddress(ResultListener callback, long id, long addrid) { setEntityAddress(callback, id, addrid); }
    public void submitExchangePhone(ResultListener callback, long id, String phone) { setRechargePhone(callback, id, phone); }
    /**
     * This overload takes no paging and loads the gift shop list, not the received gifts.
     */
    public void requestGiftList(ResultListener callback) { loadGiftShopList(callback); }

    public void gainAllGift(ResultListener callback) {
        fetchPostWithoutCache(ServerApi.gainAllGift, null, null, callback);
    }

    public void sendDelayed(final ResultListener callback, final int current_page, final int page_size) {

        // FendLogTask runs with the page and size after a delay of 500 through DelayUtil.
        DelayUtil.runDelayed(new FendLogTask(this, callback, current_page, page_size), 500);
    }

    //设置成女神
    public void setGoddess(final ResultListener callback, long uid) {
        fetchPostWithoutCache(ServerApi.setGoddess, new IdParams(this, uid), null, callback);
    }

    public void loadGiftShopList(final ResultListener callback) {

        // Cached fetch with null params; NoOpCallback is passed as the manager-side callback.
        fetchWithCache(ServerApi.getGiftShopList, null, new NoOpCallback(this), callback);
    }

    public void loadMySurpriseList(final ResultListener callback, final int pagenum, final int pagesize) {
        // Page 1 resets the shared sender list in CenterData before the request, so a fresh first
        // load starts from a reset list; CertifyCallback is bound for the reply.
        if (pagenum == 1) {
            centerData.sender.reset();
        }
        fetchPostWithoutCache(ServerApi.getMySurpriseList, new PageRequestParams(this, pagenum, pagesize), new CertifyCallback(this), callback);
    }

    public void removeGoddess(ResultListener callback, long uid) {
        fetchPostWithoutCache(ServerApi.removeGoddess, new UidParams(this, uid), null, callback);
    }

    public void loadExchangeGiftList(final ResultListener callback) {
        fetchPostWithoutCache(ServerApi.getExchangeGiftList, null, null, callback);
    }

    public void exchangeGift(final ResultListener callback, long groupid) {
        fetchPostWithoutCache(ServerApi.exchangeGift, new GroupIdParams(this, groupid), null, callback);
    }

    public void loadAddress(final ResultListener callback) {
        fetchPostWithoutCache(ServerApi.getAddress, null, null, callback);
    }

    public void loadSurpriseDetail(ResultListener callback, long surprise_id) {
        fetchPostWithoutCache(ServerApi.getSurpriseDetail, new IdLongParams(this, surprise_id), null, callback);
    }

    public void loadEverydayPrize(ResultListener callback) {
        fetchPostWithoutCache(ServerApi.everydayprize, null, null, callback);
    }

    public void gainSurprise(ResultListener callback, long surprise_id) {
        fetchPostWithoutCache(ServerApi.gainSurprise, new IdLongRequestParams(this, surprise_id), null, callback);
    }

    public void gainEverydayPrize(ResultListener callback) {
        fetchPostWithoutCache(ServerApi.everydayprizegain, null, null, callback);
    }

    //添加到黑名单
    public void addToBlacklist(final ResultListener callback, long uid) {
        fetchPostWithoutCache(ServerApi.addToBlacklist, new UidLongParams(this, uid), null, callback);
    }

    //从黑名单移除
    public void delFromBlacklist(ResultListener callback, long uid) {
        fetchPostWithoutCache(ServerApi.delFromBlacklist, new UidRequestParams(this, uid), null, callback);
    }

    //投诉
    /** A report from the report screen: the user, its type and the reason chosen. */
    public void reportUser(final ResultListener callback, long uid, int type, String content) {
        UidParams params = new UidParams(this, uid);
        // Adds type and content to the uid params, so the complaint endpoint receives fields that
        // complainUser leaves out.
        params.put("type", type);
        params.put("content", content);
        fetchPostWithoutCache(ServerApi.complainUser, params, null, callback);
    }

    public void complainUser(final ResultListener callback, long uid) {
        // Same endpoint as reportUser, but the body holds only the uid.
        fetchPostWithoutCache(ServerApi.complainUser, new UidParams(this, uid), null, callback);
    }

    public void updateAddressById(final ResultListener callback, long address_id) {
        // Posts to updateAddress like the add and edit calls, with AddressDeleteParams as the
        // body; deleteAddress comes here.
        fetchPostWithoutCache(ServerApi.updateAddress, new AddressDeleteParams(this, address_id), null, callback);
    }

    // The names the screens call for the cached profile and the members above.

    public UserDetail getMyInfo() {
        // This getter and the seven below it return the same cached profile as getProfile, which
        // is null until loaded and after logout.
        return profile;
    }

    public UserDetail getUserInfo() {
        return profile;
    }

    public UserDetail getUserDetail() {
        return profile;
    }

    public UserDetail getCurrentUser() {
        return profile;
    }

    public UserDetail getLoginUser() {
        return profile;
    }

    public UserDetail getAppModule() {
        return profile;
    }

    public UserDetail getUser() {
        return profile;
    }

    public UserDetail getMyDetail() {
        return profile;
    }

    /**
     * A screen waiting for the profile hears the result of a fresh load; null hears nothing.
     */
    public void setListener(ResultListener listener) {
        if (listener != null) {
            loadMyInfo(listener);
        }
    }

    public void requestMyInfo(int page, ResultListener callback) {
        // This overload takes a page and loads pursuit info through loadPursueInfo, not the
        // profile.
        loadPursueInfo(page, callback);
    }

    public void loadUserInfo(ResultListener callback) {
        loadMyInfo(callback);
    }

    public void requestUserInfo(ResultListener callback, long uid) {
        // Passes update_visit false through loadOtherInfoQuick.
        loadOtherInfoQuick(callback, uid);
    }

    public void updateUserInfo(HashMap params, ResultListener callback) {
        // Goes through the delayed update, as updateProfile below does.
        updateMyInfoDelayed(params, callback);
    }

    public void updateProfile(HashMap params, ResultListener callback) {
        updateMyInfoDelayed(params, callback);
    }

    public void sendInvite(long uid, String sign, ResultListener callback) {
        inviteFill(uid, sign, callback);
    }

}
