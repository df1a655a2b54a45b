/*
 * Static entry points that build an Intent for one of the app's screens and start it from the
 * Context the caller passes in. Most methods name a target class and attach extras under string
 * keys that the target screen reads back. A few use startActivityForResult with fixed request
 * codes, and those need the context to be a BaseActivity. Others show a LoadingDialog, start a
 * request through a ModuleHub module and hand over a callback object that decides what opens next.
 * Game selection writes the chosen game type into shared module state before anything is started.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CommonWebActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.Authenticate.VideoStatus;
import com.jalrovan.mumu.module.center.address.AddressInfo;
import com.jalrovan.mumu.module.center.interaction.Pursuer;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.ui.chat.PrivateChatAct;
import com.jalrovan.mumu.ui.chat.activity.ActCenterDetailsAct;
import com.jalrovan.mumu.ui.chat.activity.ActivityCenterAct;
import com.jalrovan.mumu.ui.chat.sysnotify.SystemNotifyAct;
import com.jalrovan.mumu.ui.discover.MessageOptionsActivity;
import com.jalrovan.mumu.ui.discover.MyMessageActivity;
import com.jalrovan.mumu.ui.discover.NewPublishMessageActivity;
import com.jalrovan.mumu.ui.discover.OtherMessageActivity;
import com.jalrovan.mumu.ui.discover.SerializableParams;
import com.jalrovan.mumu.ui.game.GameListActivity;
import com.jalrovan.mumu.ui.game.GameListMode;
import com.jalrovan.mumu.ui.game.flightGame.FlightHallActivity;
import com.jalrovan.mumu.ui.integralwall.IntegralWallAct;
import com.jalrovan.mumu.ui.integralwall.WallType;
import com.jalrovan.mumu.ui.login.UserFindPwdAct;
import com.jalrovan.mumu.ui.login.UserNewNavAct;
import com.jalrovan.mumu.ui.login.UserRegOne;
import com.jalrovan.mumu.ui.login.UserRegThree;
import com.jalrovan.mumu.ui.login.UserRegTwo;
import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.pay.PayAlipayWebAct;
import com.jalrovan.mumu.ui.pay.PayCommonIssueAct;
import com.jalrovan.mumu.ui.pay.PayListAct;
import com.jalrovan.mumu.ui.pay.PayPhoneCardAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.IDAuthenticateAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.IDAuthenticateNowAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.video.VideoAuthenticateAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.video.VideoImageAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.video.VideoRecordAct;
import com.jalrovan.mumu.ui.personalcenter.makemoney.MakeMoneyActivity;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersBindID;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersInfoManager;
import com.jalrovan.mumu.ui.personalcenter.myInfo.AboutMeActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyContactActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyHobbyActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyInfoActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyJobActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyNickNameActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyTagActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth.PhoneAuthActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth.PhoneAuthInputActivity;
import com.jalrovan.mumu.ui.personalcenter.myaddress.MyAddressMgrActivity;
import com.jalrovan.mumu.ui.personalcenter.myaddress.MyAddressSelectActivity;
import com.jalrovan.mumu.ui.personalcenter.myaddress.UpdateAddressActivity;
import com.jalrovan.mumu.ui.personalcenter.mycare.CareMainAct;
import com.jalrovan.mumu.ui.personalcenter.mygift.GainGiftActivity;
import com.jalrovan.mumu.ui.personalcenter.mygift.GirlGiftActivity;
import com.jalrovan.mumu.ui.personalcenter.mygoddess.MyGoddessActivity;
import com.jalrovan.mumu.ui.personalcenter.myluck.MyLuckActivity;
import com.jalrovan.mumu.ui.personalcenter.myset.UsersNoticeSetAct;
import com.jalrovan.mumu.ui.personalcenter.mysurprise.MySurpriseActivity;
import com.jalrovan.mumu.ui.personalcenter.mysurprise.SurpriseDetailActivity;
import com.jalrovan.mumu.ui.personalcenter.mywallet.MyWalletActivity;
import com.jalrovan.mumu.ui.personalcenter.mywoor.MyWoorActivity;
import com.jalrovan.mumu.ui.personalcenter.mywoor.WoorRecordActivity;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.OtherInfoActivity;
import com.jalrovan.mumu.ui.plaza.awards.ActionRewardActivity;
import com.jalrovan.mumu.ui.plaza.cowry.CowryCompleteAct;
import com.jalrovan.mumu.ui.plaza.cowry.CowryLogisticsAct;
import com.jalrovan.mumu.ui.plaza.cowry.CowryMainAct;
import com.jalrovan.mumu.ui.plaza.cowry.CowryPhoneWrite;
import com.jalrovan.mumu.ui.plaza.search.SearchResultAct;
import com.jalrovan.mumu.ui.plaza.search.SearchUserAct;
import com.jalrovan.mumu.ui.zone.ZoneChatHistoryActivity;
import com.jalrovan.mumu.ui.zone.ZonePublishActivity;

public class ActivityNavigator {


    /**
     * Opens the string as a URI with ACTION_VIEW so any app that handles it can respond. A bad
     * string or an ActivityNotFoundException when no app matches is caught and only printed, so
     * callers get no signal of failure.
     */
    public static void openUri(Context context, String data) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(data);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openMain(Context context, int flag) {
        Intent intent = new Intent(context, MainActivity.class);
        // setFlags replaces all flags on the intent with the given value rather than adding to
        // them, so callers must pass the complete set they want.
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    public static void openMainClearTop(Context context) {
        openMain(context, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static void openNewPublish(Context context){
        context.startActivity(new Intent(context, NewPublishMessageActivity.class));

    }

    public static void openIdAuthenticate(Context context){
        context.startActivity(new Intent(context, IDAuthenticateAct.class));
    }

    public static void openIdAuthenticateNow(Context context){
        context.startActivity(new Intent(context, IDAuthenticateNowAct.class));
    }

    public static void openBindId(Context context){
        context.startActivity(new Intent(context, UsersBindID.class));
    }

    public static void openNoticeSet(Context context){


        context.startActivity(new Intent(context, UsersNoticeSetAct.class));
    }

    public static void openCareMain(Context context){
        context.startActivity(new Intent(context, CareMainAct.class));

    }

    public static void openSystemNotify(Context context){
        context.startActivity(new Intent(context, SystemNotifyAct.class));

    }


    /**
     * The branch order matters: uid 0 shows a toast and stops, the current user's own uid goes to
     * openMyInfo, the stored pursuer's uid goes to MyGoddessActivity, and any other uid goes to
     * OtherInfoActivity under the "uid" extra. If App.uid also equals the pursuer's uid, the
     * own-profile branch wins.
     */
    public static void openUserInfo(Context context, long uid) {
        // The pursuer is read before the uid checks, so it is fetched even for uid 0 or the user's
        // own uid.
        Pursuer pursuer = ModuleHub.getCenterModule().getMyInfo().getPursuer();

        if (uid == 0) {
            ToastUtils.showText("该用户不存在");
            return;
        }
        if (uid == App.uid) {
            openMyInfo(context);
        } else if (uid == pursuer.getuId()) {
            context.startActivity(new Intent(context, MyGoddessActivity.class));
        } else {
            Intent intent = new Intent(context, OtherInfoActivity.class);
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    public static void openOtherMessage(Context context, UserInfo info) {
        Intent intent = new Intent(context, OtherMessageActivity.class);
        intent.putExtra("discoverPerson", info);
        context.startActivity(intent);
    }

    public static void openMyInfo(Context context) {
        context.startActivity(new Intent(context, MyInfoActivity.class));
    }

    public static void openVideoImage(Context context){
        context.startActivity(new Intent(context, VideoImageAct.class));
    }

    public static void openPhoneAuth(Context context){
        context.startActivity(new Intent(context,PhoneAuthActivity.class));
    }

    public static void openPhoneVerify(Context context){
        // Sends the code request with an empty phone and showPhone false, so the code screen that
        // may follow is told not to treat the number as the phone being authenticated.
        sendVerifyCode(context,"",false);
    }

    public static void openLaunch(Context context){
        Intent intent = new Intent(context, LaunchActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows this to be started from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWebPage(Context context,String url,String title){
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url",url);
        // The title travels under the "param" key, not "title", so CommonWebActivity must read it
        // from there.
        intent.putExtra("param",title);
        context.startActivity(intent);
    }

    /**
     * Only MainActivity is started here, with CLEAR_TOP so the screens above it in the task are
     * removed. The intent for cls is not started by this method; it only travels as the
     * "clear_all" extra for MainActivity to act on. Any exception is logged, not rethrown.
     */
    public static void openClearTask(Context context, Class cls) {
        try {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("clear_all", new Intent(context, cls));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public static void openRegOne(Context context) {
        context.startActivity(new Intent(context, UserRegOne.class));
    }

    public static void openRegTwo(Context context) {
        context.startActivity(new Intent(context, UserRegTwo.class));
    }

    public static void openRegThree(Context context) {
        context.startActivity(new Intent(context, UserRegThree.class));
    }


    public static void openPrivateChat(Context mContext, long uid, String name) {
        Intent chatIntent = new Intent(mContext, PrivateChatAct.class);
        // The peer's uid is stored under "whisperID", which PrivateChatAct must read under the
        // same key.
        chatIntent.putExtra("whisperID", uid);
        chatIntent.putExtra("name", name);
        mContext.startActivity(chatIntent);
    }

    public static void openAddressMgr(Context mContext) {
        Intent intent = new Intent(mContext, MyAddressMgrActivity.class);
        mContext.startActivity(intent);
    }

    public static void openNewAddress(Context context) {
        Intent intent = new Intent(context, UpdateAddressActivity.class);
        // Type 1 marks the create mode of UpdateAddressActivity; openUpdateAddress uses type 2 and
        // also sends the existing address.
        intent.putExtra(NP_Type, 1);
        context.startActivity(intent);
    }

    /**
     * Extra key that tells UpdateAddressActivity whether it creates an address (1) or edits one
     * (2).
     */
    private static final String NP_Type = "type";

    public static void openUpdateAddress(Context context, AddressInfo addressInfo) {
        Intent intent = new Intent(context, UpdateAddressActivity.class);
        intent.putExtra(NP_Type, 2);
        intent.putExtra("address", addressInfo);
        context.startActivity(intent);
    }

    /******  Message   ******/
    public static void openMyMessage(Context context, UserInfo info) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra("discoverPerson", info);
        context.startActivity(intent);
    }

    /**
     * The parameter is typed BaseActivity, so this can use request code 0 without a cast.
     */
    public static void openMessageOptions(BaseActivity context, SerializableParams params) {
        Intent intent = new Intent(context, MessageOptionsActivity.class);
        intent.putExtra("params", params);
        context.startActivityForResult(intent, 0);
    }


    /******  Address   ******/
    public static void openAddressSelect(Context context, long addressId) {
        Intent intent = new Intent(context, MyAddressSelectActivity.class);
        intent.putExtra("id", addressId);
        context.startActivity(intent);
    }

    /**
     * 点击支付列表启动activity
     */
    public static void openPayList(Context context, GoodsItem data) {
        // The context must be a BaseActivity, or the cast below throws ClassCastException. Request
        // code 21 is what the caller's onActivityResult must match.
        Intent intent = new Intent(context, PayListAct.class);
        intent.putExtra("commodity", data);
        ((BaseActivity) context).startActivityForResult(intent, 21);
    }


    public static void openGameList(Context context, GameListMode gameListMode) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("type", gameListMode);
        context.startActivity(intent);
    }


    public static void openIntegralWall(Context context, WallType type) {
        Intent intent = new Intent(context, IntegralWallAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same as selectGame with recordType 0.
     */
    public static void openGameWithDefault(Context context, int gameType, int gameId) {
        selectGame(context, gameType, gameId, 0);
    }

    /**
     * Records the game type in the game module and reports the selection event with it as a string
     * before any screen opens. Only type 1 opens the flight hall; any other type is recorded and
     * reported but opens nothing.
     */
    public static void selectGameAndOpen(Context context, int gameType) {
        ModuleHub.getGameModule().gameType = gameType;
        EventTracker.reportWithType(EventType.Game_select_game, ModuleHub.getGameModule().gameType + "");

        switch (gameType) {
            case 1:
                openFlightHall(context);
                break;
            default:
                break;
        }

    }

    public static void openFlightHall(Context context) {
        Intent intent = new Intent(context, FlightHallActivity.class);
        context.startActivity(intent);
    }

    /**
     * Records the game type in the game module and reports the event in the same way as
     * selectGameAndOpen. For type 1 it also stores the type in the status module's game state and
     * then calls enterGame, which sends a request rather than opening a list screen. For example,
     * selectGame(ctx, 2, 7, 0) records and reports type 2 and then does nothing else.
     */
    public static void selectGame(Context context, int gameType, int gameId, int recordType) {
        ModuleHub.getGameModule().gameType = gameType;
        EventTracker.reportWithType(EventType.Game_select_game, ModuleHub.getGameModule().gameType + "");

        // only game type 1 is entered directly
        switch (gameType) {
            case 1:

                ModuleHub.getStatusModule().getGameState().gameType = gameType;
                enterGame(context, gameId, recordType);
                break;
            default:
                break;
        }

    }

    public static void openSelfPlayGames(Context context) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("type", GameListMode.Self_Play);
        context.startActivity(intent);
    }


    public static void openAlipayPay(Context context, GoodsItem data) {
        // The context must be a BaseActivity, or the cast throws. Request code 23 lets the caller
        // tell this result apart from the pay list's 21.
        Intent intent = new Intent(context, PayAlipayWebAct.class);
        intent.putExtra("commodity", data);
        ((BaseActivity) context).startActivityForResult(intent, 23);
    }

    /**
     * 点击话费卡支付启动的activity
     */
    public static void openPhoneCardPay(Context context, GoodsItem data) {
        Intent intent = new Intent(context, PayPhoneCardAct.class);
        intent.putExtra("commodity", data);
        context.startActivity(intent);
    }


    /******  User Info   ******/
    public static void openUsersInfo(Context context) {
        context.startActivity(new Intent(context, UsersInfoManager.class));
    }


    public static void openFindPwd(Context context, int code) {
        Intent intent = new Intent(context, UserFindPwdAct.class);
        // The caller's code goes under the "typeinfind" extra, which UserFindPwdAct must read
        // under the same key.
        intent.putExtra("typeinfind", code);
        context.startActivity(intent);
    }


    /**
     * 话费填写页
     */
    public static void openCowryPhoneWrite(Context context, long giftID) {
        Intent intent = new Intent(context, CowryPhoneWrite.class);
        intent.putExtra("id", giftID);
        context.startActivity(intent);
    }


    /**
     * 换物中心完成信息页
     */
    public static void openCowryComplete(Context context, int type) {
        Intent intent = new Intent(context, CowryCompleteAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * 填写物流信息
     */
    public static void openCowryLogistics(Context context, long giftID) {
        Intent intent = new Intent(context, CowryLogisticsAct.class);
        intent.putExtra("id", giftID);
        context.startActivity(intent);
    }


    public static void openCowryMain(Context context) {
        Intent intent = new Intent(context, CowryMainAct.class);
        context.startActivity(intent);
    }


    public static void openSearchUser(Context context) {
        context.startActivity(new Intent(context, SearchUserAct.class));
    }


    public static void openSearchResult(Context context) {
        context.startActivity(new Intent(context, SearchResultAct.class));
    }

    public static void openPayCommonIssue(Context context) {
        context.startActivity(new Intent(context, PayCommonIssueAct.class));
    }


    public static void openMyWallet(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    public static void openMyWoor(Context context) {
        // Opens the same screen as openWoor further down.
        context.startActivity(new Intent(context, com.jalrovan.mumu.ui.personalcenter.mywoor.MyWoorActivity.class));
    }

    // The names screens call for the openers above.
    public static void openChat(Context context, long uid, String name) { openPrivateChat(context, uid, name); }
    /**
     * Thin aliases with new names; each forwards its arguments unchanged.
     */
    public static void openIdcardCertify(Context context) { openIdAuthenticate(context); }
    public static void openPhoneCertify(Context context) { openPhoneAuth(context); }
    public static void openVideoCertify(Context context, long uid, VideoStatus status) { openVideoAuthenticate(context, uid, status); }

    public static void openWoorRecord(Context context) {
        context.startActivity(new Intent(context, WoorRecordActivity.class));
    }

    public static void openActionReward(Context context) {
        context.startActivity(new Intent(context, ActionRewardActivity.class));
    }

    /**
     * Same pattern as openClearTask, but PhoneAuthInputActivity is started with CLEAR_TOP and
     * receives the cls intent as its "clear_all" extra.
     */
    public static void openPhoneAuthInputClear(Context context, Class cls) {
        try {
            Intent intent = new Intent(context, PhoneAuthInputActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("clear_all", new Intent(context, cls));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }

    }

    public static void openUserNav(Context context) {
        Intent intent = new Intent(context, UserNewNavAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same pattern as openClearTask, with UserNewNavAct as the screen that is started and that
     * receives the "clear_all" intent.
     */
    public static void openUserNavClear(Context context, Class cls) {
        try {
            Intent intent = new Intent(context, UserNewNavAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("clear_all", new Intent(context, cls));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public static void openActivityCenter(Context context) {
        context.startActivity(new Intent(context, ActivityCenterAct.class));
    }

    public static void openActCenterDetails(Context context, long id) {
        Intent intent = new Intent(context, ActCenterDetailsAct.class);
        intent.putExtra("act_id", id);
        context.startActivity(intent);
    }

    /**
     * A null status is filled in before starting. For the current user it comes from the cached
     * profile in the center module, and for anyone else it is a new default VideoStatus. This way
     * the screen always gets a non-null "status" extra.
     */
    public static void openVideoAuthenticate(Context context, long uid, VideoStatus status) {

        if (status == null) {
            if (uid == App.uid) {
                status = ModuleHub.getCenterModule().getMyInfo().getVideoStatus();
            } else {
                status = new VideoStatus();
            }
        }

        Intent intent = new Intent(context, VideoAuthenticateAct.class);
        intent.putExtra("status", status);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Reports the join event and shows a loading dialog, then asks the zone module to join the
     * room. ChatRoomCallback closes the dialog and on success opens the room screen, so nothing is
     * started here directly.
     */
    public static void joinTopic(Context context, long chatRoomId) {
        EventTracker.report(EventType.Zone_join_topic);
        LoadingDialog.show(context, "正在进入");
        ModuleHub.getZoneModule().joinChatRoom(chatRoomId, new ChatRoomCallback(chatRoomId, context));
    }

    /**
     * Shows a loading dialog and asks the status module to enter the game. FlightEnterCallback
     * receives the context and recordType so it can act when the response arrives.
     */
    public static void enterGame(Context context, int gameId, int recordType) {
        LoadingDialog.show(context, "正在进入");
        ModuleHub.getStatusModule().enterGame(gameId, new FlightEnterCallback(context, recordType));
    }

    public static void enterGameDefault(Context context, int gameId) {
        enterGame(context, gameId, 0);
    }

    /**
     * The dialog is shown on App.currentContext rather than on the passed context, while the
     * delayed action runs 500 ms later with appContext. This lets an application context be passed
     * in while the dialog still attaches to the visible screen.
     */
    public static void reloadMain(Context appContext) {
        LoadingDialog.show(App.currentContext, "加载中..");
        DelayUtil.runDelayed(new NewWoorRequestAction(appContext), 500);
    }

    /**
     * Shows a loading dialog and requests the user's status from the chat module. The type value
     * is passed through unchanged to LoveRequestResultCallback; callers here use 0, 1 and 2.
     */
    public static void loadVideoAuth(Context context, long uid, int type) {
        LoadingDialog.show(context, "请稍等");
        ModuleHub.getChatModule().requestUserStatus(uid, new LoveRequestResultCallback(context, type));
    }

    /**
     * Shows no loading dialog itself; refreshGames is the variant that shows one first.
     */
    public static void loadGameList(Context context, int status) {
        ModuleHub.getChatModule().requestIntegrityLevel(new IntegrityLevelResultCallback(context, status));
    }

    public static void openVideoRecord(Context context) {
        context.startActivity(new Intent(context, VideoRecordAct.class));
    }

    public static void openZonePublish(Context context){
        context.startActivity(new Intent(context, ZonePublishActivity.class));
    }

    public static void openZoneChatHistory(Context context){
        context.startActivity(new Intent(context, ZoneChatHistoryActivity.class));
    }

    public static void openAboutMe(Context context) {
        Intent intent = new Intent(context, AboutMeActivity.class);
        ((BaseActivity) context).startActivityForResult(intent, 5);
    }
    public static void openMyContact(Context context) {
        Intent intent = new Intent(context, MyContactActivity.class);
        ((BaseActivity) context).startActivityForResult(intent, 18);
    }

    public static void openNickName(Context context) {
        Intent intent = new Intent(context, MyNickNameActivity.class);
        ((BaseActivity) context).startActivityForResult(intent, 4);
    }

    public static void openMyJob(Context context) {
        Intent intent = new Intent(context, MyJobActivity.class);
        ((BaseActivity) context).startActivityForResult(intent, 7);
    }

    public static void openMyTag(Context context) {
        Intent intent = new Intent(context, MyTagActivity.class);
        ((BaseActivity) context).startActivityForResult(intent, 8);
    }

    public static void openMyHobby(Context context) {
        Intent intent = new Intent(context, MyHobbyActivity.class);
        ((BaseActivity) context).startActivityForResult(intent, 9);
    }

    public static void refreshWallet(Context context) {
        LoadingDialog.show(context, "加载中");
        // Re-fetches the current user's info with the argument 1, and NoGoddessResultCallback
        // handles the result with the caller's context.
        ModuleHub.getCenterModule().requestMyInfo(1,new NoGoddessResultCallback(context));
    }

    public static void openGirlGift(Context context){
        context.startActivity(new Intent(context, GirlGiftActivity.class));
    }

    public static void openGainGift(Context context){
        context.startActivity(new Intent(context, GainGiftActivity.class));
    }

    public static void openMyLuck(Context context){
        context.startActivity(new Intent(context, MyLuckActivity.class));
    }

    public static void openSurpriseDetail(Context context, long id) {
        // An id of 0 shows a toast and opens nothing.
        if (id == 0) {
            ToastUtils.showText("该惊喜不存在");
            return;
        }
        Intent intent = new Intent(context, SurpriseDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openMySurprise(Context context) {
        context.startActivity(new Intent(context, MySurpriseActivity.class));
    }

    /**
     * Maps the cached ID-card certification flag to a loadVideoAuth type: 0 gives type 2, 1 gives
     * type 1, and any other value does nothing at all.
     */
    public static void openVideoAuthByStatus(Context context, long uid) {
        int auth = ModuleHub.getCenterModule().getMyInfo().getCertify_idcard();
        if(auth==0){
            loadVideoAuth(context, uid, 2);
        }else if(auth==1){
            loadVideoAuth(context, uid, 1);
        }
    }

    public static void openMakeMoney(Context context){
        context.startActivity(new Intent(context, MakeMoneyActivity.class));
    }

    public static void openWoor(Context context){
        context.startActivity(new Intent(context, MyWoorActivity.class));
    }

    public static void refreshGames(Context context,int gameType) {
        LoadingDialog.show(context, "请稍等");
        loadGameList(context,gameType);
    }

    public static void requestAuthStatus(Context context) {
        LoadingDialog.show(context, "请稍等");
        ModuleHub.getChatModule().requestIntegrityState(new IntegrityStateResultCallback(context));
    }

    public static void loadUserDetail(Context context, long uid) {
        LoadingDialog.show(context, "加载中..");
        // The uid is passed as the second argument, after the callback. UserInfoCallback then
        // defers its handling by 500 ms.
        ModuleHub.getContactModule().getLocateTag(new UserInfoCallback(context), uid);
    }

    /**
     * The loading dialog stays up until VerifyCodeCallback closes it. On success it then opens the
     * code entry screen with phone and showPhone, which becomes authPhone there.
     */
    public static void sendVerifyCode(Context context, String phone, boolean showPhone) {
        LoadingDialog.show(context, "正在获取验证码");
        ModuleHub.getAccountModule().sendPhoneAuthCode(phone, new VerifyCodeCallback(context, phone, showPhone));
    }

    /**
     * Only the phone is sent with sendRegisterCode; code is handed to RegisterResultCallback for
     * use when the response arrives.
     */
    public static void verifyCode(String phone, String code, Context context) {
        LoadingDialog.show(context, "正在获取验证码");
        ModuleHub.getAccountModule().sendRegisterCode(phone, new RegisterResultCallback(phone, code, context));
    }

    public static void requestVerifyCode(Context context, String phone) {
        sendVerifyCode(context, phone, true);
    }


    /**
     * Uses the uid from the cached profile and type 0, so the result callback handles the user's
     * own status.
     */
    public static void openOwnProfile(Context context) {
        long uid = ModuleHub.getCenterModule().getMyInfo().getuId();
        loadVideoAuth(context, uid, 0);
    }

}
