package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.module.account.NoticePageList;
import com.jalrovan.mumu.module.api.UserList;
import com.jalrovan.mumu.module.chat.MsgIdResponse;
import com.jalrovan.mumu.module.chat.profile.UserProfileList;
import com.jalrovan.mumu.module.config.ConfigData;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.config.UpdateInfo;
import com.jalrovan.mumu.module.events.EventItem;
import com.jalrovan.mumu.module.events.EventsPage;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.module.discover.UserPageResponse;
import com.jalrovan.mumu.module.events.BannerList;
import com.jalrovan.mumu.module.events.ActsPage;
import com.jalrovan.mumu.module.events.ActsPageAlt;
import com.jalrovan.mumu.module.game.bean.ActList;
import com.jalrovan.mumu.module.game.bean.GameDetail;
import com.jalrovan.mumu.module.game.bean.InviteList;
import com.jalrovan.mumu.module.game.bean.RankAwards;
import com.jalrovan.mumu.module.game.bean.UserSummary;
import com.jalrovan.mumu.module.game.bean.UsersPage;
import com.jalrovan.mumu.module.game.data.GameList;
import com.jalrovan.mumu.module.game.flight.bean.UserListResult;
import com.jalrovan.mumu.module.pay.GoodsListBean;
import com.jalrovan.mumu.module.promotion.BannerInfo;
import com.jalrovan.mumu.module.login.UserDetail;
import com.jalrovan.mumu.module.service.ChatServerInfo;
import com.jalrovan.mumu.module.zone.TopicListResult;
import com.jalrovan.mumu.module.zone.TopicRankInfo;
import com.jalrovan.mumu.module.zone.TopicTagsResult;
import com.jalrovan.mumu.module.zone.TopicUsersResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 服务器接口. Convention: a constant is written name(bean), name(bean, needAuth) or
 * name(bean, needAuth, vcode). bean is the JsonBean class that the reply's "res" parses into
 * (Response.getData() returns it); null until that bean compiles, and then getData() returns the
 * "res" text. needAuth defaults to true (not sent while logged out); vcode puts the call on
 * ServerConfig.vcodeUrl. The path is the constant's name on the base URL, read at call time.
 */
public enum ServerApi {
    // start/account
    getConfig(ConfigData.class, false),
    AppendLog(null, false),
    appendErrLog(null, false),
    checkVersion(UpdateInfo.class, false),
    userLoginKey(ChatServerInfo.class),
    Foreground(null),
    appFirstLogin(UserDetail.class, false),
    appReg(UserDetail.class, false),
    appThridLogin(UserDetail.class, false),
    checkUname(UserDetail.class, false),
    checkPhoneReg(null, false),
    sendPhoneRegCode(null, false, true),
    sendCodeFindPwd(null, false, true),
    checkCode(null, false),
    setNewPwd(null, false),
    sendCode(null, true, true),
    bindPhone(null),
    bindUser(null),
    updatePwd(null),
    userSuggest(null),
    sendPhoneAuthCode(null, true, true),
    SecCertifyPhone(null),
    reqShareData(BannerInfo.class),
    shareData(BannerInfo.class),
    // the people I don't like (settings)
    dislikeList(com.jalrovan.mumu.module.page.PageResult.class),
    delDislike(null),
    // the about screen's web pages
    commonProblem(null, false),
    contactUs(null, false),
    // privileges, badges
    getPrivilege(null),
    getUnread(null),
    clearUnread(null),
    // chat
    sendMsg(MsgIdResponse.class),
    deleteMsg(null),
    recentTagMsg(null),
    appProfileSimple(UserProfileList.class),
    sendGiftMsg(MsgIdResponse.class),
    sendGiftReceiveMsg(MsgIdResponse.class),
    dissayHello(MsgIdResponse.class),
    // social/discover
    care(null),
    careFroMe(com.jalrovan.mumu.module.discover.UserPageResponse.class),
    careMyAttention(com.jalrovan.mumu.module.discover.UserPageResponse.class),
    careUnAttention(null),
    recentVisitor(com.jalrovan.mumu.module.discover.UserPageResponse.class),
    searchDiscoverPerson(UserPageResponse.class),
    getLocateTag(UserInfo.class),
    getLocateViews(UserPageResponse.class),
    setLocateTag(null),
    viewLocateTag(null),
    closeLocateTag(null),
    searchLocateTags(UserPageResponse.class),
    searchUser(UserList.class),
    searchUserID(UserList.class),
    reqFocusList(BannerList.class),
    reqActList(EventsPage.class),
    reqActDetails(EventItem.class),
    integralList(null),
    integralList_clickUrl(null),
    cowryList(NoticePageList.class),
    cowryGifLogistics(null),
    // zone
    topicList(TopicListResult.class),
    topicTags(TopicTagsResult.class),
    topicReport(null),
    topicClose(null),
    topicPublish(null),
    topicJoin(TopicRankInfo.class),
    topicLeave(null),
    topicUsers(TopicUsersResult.class),
    topicHistory(TopicListResult.class),
    // dynamics, date places, nearby and same-city people, products (the DataManager screens)
    nearbyUsers(com.jalrovan.mumu.module.discover.NearbyResult.class),
    cityWideUsers(com.jalrovan.mumu.module.discover.CityWideResult.class),
    myProducts(com.jalrovan.mumu.module.center.user.UserCenter.class),
    markList(com.jalrovan.mumu.module.message.RecentlyUserList.class),
    newMsgList(com.jalrovan.mumu.module.message.MsgPage.class),
    deleteNewMsg(null),
    msgUserInfo(com.jalrovan.mumu.module.message.MsgUser.class),
    dynamicLocal(com.jalrovan.mumu.module.dynamic.DynamicPage.class),
    dynamicMark(com.jalrovan.mumu.module.dynamic.DynamicPage.class),
    dynamicUser(com.jalrovan.mumu.module.dynamic.DynamicListResult.class),
    getDynamiDetail(com.jalrovan.mumu.module.dynamic.DynamicDetail.class),
    getDynamicCommentList(com.jalrovan.mumu.module.dynamic.CommentList.class),
    dynamicComment(com.jalrovan.mumu.module.dynamic.Comment.class),
    dynamicPublish(com.jalrovan.mumu.module.dynamic.DynamicItem.class),
    dynamicShare(null),
    dynamicDelete(null),
    puzzlePlay(null),
    dynamicMessages(null),
    nearPlaces(com.jalrovan.mumu.module.place.PlaceListResult.class),
    datePlaces(com.jalrovan.mumu.module.place.PlaceListResult.class),
    userPlaces(com.jalrovan.mumu.module.center.user.PlaceList.class),
    phoneArea(null),
    checkRegCode(null),
    changeBindPhone(null),
    // game
    gameList(GameList.class),
    gamesUsers(UsersPage.class),
    oneGamesUser(UserSummary.class),
    area(GameDetail.class),
    entryErea(null),
    exitErea(null),
    Status(null),
    match(null),
    Ready(null),
    Break(null),
    invite(null),
    inviteUser(InviteList.class),
    accept(null),
    Refuse(null),
    GlobalAccept(null),
    noPartnerList(UserListResult.class),
    choosePlane(null),
    coinBuyPlane(null),
    GameOverRank(RankAwards.class),
    GetPlaneRank(null),
    GetActs(ActList.class),
    reqActsAward(ActsPage.class),
    reqActsAwardNew(ActsPageAlt.class),
    // center
    getMyInfo(null),
    getOtherInfo(com.jalrovan.mumu.module.center.profile.UserDetail.class),
    updateMyInfo(null),
    uploadfile(com.jalrovan.mumu.module.center.UploadResult.class, false),
    addPhoto(com.jalrovan.mumu.module.center.album.AlbumSummary.class),
    delPhoto(null),
    addToBlacklist(null),
    delFromBlacklist(null),
    complainUser(null),
    InviteFill(null),
    VideoCertify(null),
    reqCloseCertify(null),
    reqIDAuthenticate(com.jalrovan.mumu.module.center.Authenticate.CertifyInfo.class),
    reqDetectIDAuthenticate(com.jalrovan.mumu.module.center.Authenticate.MatchStatus.class),
    getIntegrityLevel(com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelsResponse.class),
    getIntegrityDetail(com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelInfo.class),
    GetQuestion(com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest.QuestionListRequest.class),
    SetQuestion(null),
    chaseGirl(null),
    getMyPursueInfo(com.jalrovan.mumu.module.center.interaction.PursuitResult.class),
    getMyWoorList(com.jalrovan.mumu.module.center.follow.PursueList.class),
    getWoorRecordList(com.jalrovan.mumu.module.center.follow.FollowList.class),
    acceptWoor(null),
    refuseWoor(null),
    setGoddess(null),
    removeGoddess(null),
    getMyGoddessInteraction(com.jalrovan.mumu.module.center.interaction.GoddessInteraction.class),
    addLuck(null),
    getMyLuckRecord(com.jalrovan.mumu.module.center.lucky.LuckyResult.class),
    everydayprize(com.jalrovan.mumu.module.center.everyday.EverydayData.class),
    everydayprizegain(null),
    getMySurpriseList(com.jalrovan.mumu.module.center.surprise.SurpriseList.class),
    getSurpriseDetail(com.jalrovan.mumu.module.center.surprise.SurpriseResult.class),
    gainSurprise(null),
    getGiftShopList(com.jalrovan.mumu.module.center.gift.GoodsList.class),
    getGainGiftList(com.jalrovan.mumu.module.center.gift.GiftPage.class),
    getExchangeGiftList(com.jalrovan.mumu.module.center.gift.GiftInfoList.class),
    exchangeGift(null),
    gainAllGift(null),
    getAddress(com.jalrovan.mumu.module.center.address.AddressList.class),
    updateAddress(com.jalrovan.mumu.module.center.address.AddressId.class),
    setEntityAddress(null),
    setRechargePhone(null),
    getCoinLog(com.jalrovan.mumu.module.center.coin.CoinRecordPage.class),
    getFendLog(com.jalrovan.mumu.module.center.gift.GiftPage.class),
    // pay
    getCommodityList(GoodsListBean.class),
    generateOrders(com.jalrovan.mumu.module.pay.PayOrder.class);

    private final Class bean;
    private final boolean needAuth;
    private final boolean vcode;

    ServerApi(Class bean) {
        this(bean, true, false);
    }

    ServerApi(Class bean, boolean needAuth) {
        this(bean, needAuth, false);
    }

    ServerApi(Class bean, boolean needAuth, boolean vcode) {
        this.bean = bean;
        this.needAuth = needAuth;
        this.vcode = vcode;
    }

    public String getUrl() {
        return (vcode ? ServerConfig.vcodeUrl : ServerConfig.serviceUrl) + name();
    }

    /**
     * The map's entries become the query string, e.g. getOtherInfo?uid=7&notify=1.
     */
    public String getUrl(Map params) {
        StringBuilder url = new StringBuilder(getUrl());
        char sep = '?';
        for (Object o : params.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            try {
                url.append(sep).append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
            sep = '&';
        }
        return url.toString();
    }

    /** The page's address, for the calls that open it in a web view. */
    public String getValue() {
        return getUrl();
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    /**
     * A new instance of the reply's bean, or null when none is named.
     */
    JsonBean newBean() {
        try {
            return bean == null ? null : (JsonBean) bean.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
