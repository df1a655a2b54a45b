/*
 * Turns command names carried in messages into app actions, with one public method per command,
 * all taking (String args, long popUid, boolean isProgress), where args is a JSON object string.
 * Most methods ignore their arguments and open a screen through ActivityNavigator from
 * App.currentContext. Methods that read args parse them with org.json and catch JSONException by
 * printing the stack trace, so malformed args simply lead to no navigation. cmd_entry_invite_game
 * is the one asynchronous command: it shows a loading dialog and hands its ids to InviteCallback,
 * which opens the game once the invite request answers.
 */
package com.jalrovan.mumu.module.command;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.ChatDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 命令路由器，方法名即命令名，处理消息中包含的命令数据并执行相应的操作.
 */
public class CommandRouter {
    private final MessageNotifier notifier;

    public CommandRouter(MessageNotifier notifier) {
        this.notifier = notifier;
    }

    /**
     * 打开指定用户的详情.
     *
     * @param args       参数
     */
    public void cmd_near_msg(String args, long popUid, boolean isProgress) {
        try {
            // Logging comes before parsing, so the raw args are recorded even when they are not
            // valid JSON.
            LogUtils.logAuto(args);
            JSONObject jsonObject = new JSONObject(args);
            // optLong returns 0 when "uid" is missing or not a number, so such args still open a
            // user detail, for uid 0.
            long uid = jsonObject.optLong("uid");
            ActivityNavigator.loadUserDetail(App.currentContext, uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开我的粉丝页面.
     *
     * @param args       参数
     */
    public void cmd_open_myfans(String args, long popUid, boolean isProgress) {
        // Unlike its neighbours, this one launches from App.appContext instead of
        // App.currentContext.
        ActivityNavigator.openCareMain(App.appContext);
    }

    /**
     * 打开我的设置页面.
     *
     * @param args       参数
     */
    public void cmd_open_myset(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openNoticeSet(App.currentContext);
    }

    /**
     * 打开系统通知列表.
     *
     * @param args       参数
     */
    public void cmd_open_sysnotifylist(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openSystemNotify(App.currentContext);
    }

    /**
     * 打开账户页面.
     *
     * @param args       参数
     */
    public void cmd_open_account(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openUsersInfo(App.currentContext);
    }

    /**
     * 打开活动列表.
     *
     * @param args       参数
     */
    public void cmd_open_actlist(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openActivityCenter(App.currentContext);
    }

    /**
     * 打开活动奖励页面.
     *
     * @param args       参数
     */
    public void cmd_open_actaward(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openActionReward(App.currentContext);
    }

    /**
     * 打开特定活动.
     *
     * @param args       参数
     */
    public void cmd_open_act(String args, long popUid, boolean isProgress) {
        try {
            long actId = new JSONObject(args).optLong("");
            ActivityNavigator.openActCenterDetails(App.currentContext, actId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开奖励列表.
     *
     * @param args       参数
     */
    public void cmd_award_list(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openCowryMain(App.currentContext);
    }

    /**
     * 打开幸运页面.
     *
     * @param args       参数
     */
    public void cmd_open_lucky(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openMyLuck(App.currentContext);
    }

    /**
     * 打开用户个人信息.
     *
     * @param args       参数
     */
    public void cmd_user_info(String args, long popUid, boolean isProgress) {
        try {
            long uid = new JSONObject(args).optLong("uid");
            // The logged-in user's own uid opens the own-profile screen. Any other value opens
            // that user's info, including 0 from a missing "uid" (unless App.uid is also 0).
            if (App.uid == uid) {
                ActivityNavigator.openMyInfo(App.currentContext);
            } else {
                ActivityNavigator.openUserInfo(App.currentContext, uid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开个人私信列表.
     *
     * @param args       参数
     */
    public void cmd_open_chatlist(String args, long popUid, boolean isProgress) {
        Intent intent = new Intent(App.currentContext, MainActivity.class);
        intent.putExtra("tag", 2);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity already exists in the task, the
        // activities above it are finished rather than a second MainActivity being stacked on top;
        // the "tag" extra travels with the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        App.currentContext.startActivity(intent);
    }

    /**
     * 打开与特定用户的私信聊天.
     *
     * @param args       参数
     * @param isProgress true 时以私信弹窗打开，false 时打开私信页面
     */
    public void cmd_open_chat(String args, long popUid, boolean isProgress) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            long uid = jsonObject.optLong("uid");
            String nickName = jsonObject.optString("nickname");

            //打开私信弹窗
            if (isProgress) {
                // The cast requires App.currentContext to be a FragmentActivity; a
                // ClassCastException here is not caught by the JSONException handler.
                ChatDialog.show((FragmentActivity) App.currentContext, uid);
            }
            else{
                // optString yields "" when "nickname" is absent, and that empty value is passed on
                // as null, so openPrivateChat only receives a non-empty name or null.
                if (nickName == null || "".equals(nickName)) {
                    ActivityNavigator.openPrivateChat(App.currentContext, uid, null);
                } else {
                    ActivityNavigator.openPrivateChat(App.currentContext, uid, nickName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged after the branch, so it also runs when parsing failed.
        LogUtils.logAuto(args);
    }

    /**
     * 打开网页.
     *
     * @param args       参数
     */
    public void cmd_open_web(String args, long popUid, boolean isProgress) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            // A missing "url" gives an empty string, which is still passed to openWebPage.
            ActivityNavigator.openWebPage(App.currentContext, url, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接打开游戏.
     *
     * @param args       参数
     */
    public void cmd_entry_game(String args, long popUid, boolean isProgress) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            int gameId = jsonObject.optInt("");
            // A missing "area_id" yields area 0.
            int areaId = jsonObject.optInt("area_id");
            ActivityNavigator.openGameWithDefault(App.currentContext, gameId, areaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入游戏房间，暂不处理.
     *
     * @param args       参数
     */
    public void cmd_entry_gameroom(String args, long popUid, boolean isProgress) {

    }

    /**
     * 接受邀请进入游戏.
     *
     * @param args       参数
     */
    public void cmd_entry_invite_game(String args, long popUid, boolean isProgress) {

        LogUtils.logAuto(args);

        try {
            // Parsing comes before the loading dialog, so malformed args return without showing a
            // dialog.
            JSONObject jsonObject = new JSONObject(args);
            int gameId = jsonObject.optInt("");
            int areaId = jsonObject.optInt("area_id");
            int femaleUid = jsonObject.optInt("f_uid");
            // Shown before the request starts; InviteCallback calls DialogHelper.closeLoading in
            // its onResult.
            LoadingDialog.show(App.getContext(), "");
            // gameId is not part of the request; it travels in InviteCallback together with areaId
            // so the game can be opened afterwards.
            ModuleHub.getStatusModule().inviteToGame(areaId, femaleUid, new InviteCallback
                    (this, gameId, areaId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 免操作追求.
     *
     * @param args       参数
     */
    public void cmd_nohand_pursue(String args, long popUid, boolean isProgress) {
        ActivityNavigator.reloadMain(App.currentContext);
    }

    /**
     * 打开追求列表.
     *
     * @param args       参数
     */
    public void cmd_pursue_list(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openMyWoor(App.currentContext);
    }

    /**
     * 打开追求信息.
     *
     * @param args       参数
     */
    public void cmd_pursue_info(String args, long popUid, boolean isProgress) {
        ActivityNavigator.refreshWallet(App.currentContext);
    }

    /**
     * 关闭其他所有弹窗.
     *
     * @param args       参数
     */
    public void cmd_close(String args, long popUid, boolean isProgress) {
        // Empties the queue returned by PopupManager.trimNormalQueue(), the same queue that
        // ChatCallback and VoiceCallback add their popups to.
        PopupManager.trimNormalQueue().clearAll();
    }

    /**
     * 打开收礼页面.
     *
     * @param args       参数
     */
    public void cmd_open_accept_gift(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openGainGift(App.currentContext);
    }

    /**
     * 打开话题.
     *
     * @param args       参数
     */
    public void cmd_open_topic(String args, long popUid, boolean isProgress) {
        try {
            long albumId = new JSONObject(args).optLong("");
            ActivityNavigator.joinTopic(App.currentContext, albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开手机认证.
     *
     * @param args       参数
     */
    public void cmd_phone_pri(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openPhoneAuth(App.currentContext);
    }

    /**
     * 打开身份证认证.
     *
     * @param args       参数
     */
    public void cmd_idcard_pri(String args, long popUid, boolean isProgress) {
        ActivityNavigator.openIdAuthenticate(App.currentContext);
    }

    /**
     * 打开诚信认证.
     *
     * @param args       参数
     */
    public void cmd_honesty(String args, long popUid, boolean isProgress) {
        ActivityNavigator.requestAuthStatus(App.currentContext);
    }

    /**
     * 打开视频认证.
     *
     * @param args       参数
     */
    public void cmd_video_pri(String args, long popUid, boolean isProgress) {
        // Ignores args and opens video authentication for the logged-in user App.uid, with null as
        // the third argument.
        ActivityNavigator.openVideoAuthenticate(App.currentContext, App.uid, null);
    }

}
