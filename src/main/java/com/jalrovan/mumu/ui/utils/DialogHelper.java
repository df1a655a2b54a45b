package com.jalrovan.mumu.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.third.address.AddressCityPickerDialog;
import com.jalrovan.mumu.third.address.CityPickedCallback;

import java.util.HashMap;

/**
 * Opens the screens and the small edit dialogs the DataManager screens ask for.
 */
public class DialogHelper {

    /** The bound phone's code checked: on to binding the new one. */
    public static void showBindTip(final android.app.Activity activity, final boolean hasUpdate) {
        new AlertDialog.Builder(activity).setMessage("验证成功，请绑定新的手机号").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new android.content.Intent(activity,
                                com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PhoneBindAct.class).putExtra("hasUpdate", hasUpdate));
                        activity.finish();
                    }
                }).show();
    }

    /** A prize taken: the page that says so. */
    public static void showPrizeDialog(Context context, String title, String info) {
        context.startActivity(new android.content.Intent(context, com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PrizeCompleteAct.class)
                .putExtra("title", title).putExtra("info", info));
    }

    public static void openUserDetail(Context context, long uid) {
        ActivityNavigator.openUserInfo(context, uid);
    }

    public static void openChat(Context context, long uid) {
        ActivityNavigator.openPrivateChat(context, uid, "");
    }

    /** The gift dialog for the user with that id and nickname. */
    public static void openGift(Context context, long uid, String nickname) {
        com.jalrovan.mumu.module.center.profile.UserInfo user = new com.jalrovan.mumu.module.center.profile.UserInfo();
        user.setuId(uid);
        user.setNickName(nickname);
        GiftDialog.show(context, user);
    }

    public static void openMarkPage(Context context) {
        context.startActivity(new android.content.Intent(context, com.jalrovan.mumu.ui.chat.mark.MyMarkAct.class));
    }

    /** A message to someone I follow. */
    public static void openSendMsgPage(Context context) {
        ActivityNavigator.openCareMain(context);
    }

    public static void openNewMsgPage(Context context) {
        context.startActivity(new android.content.Intent(context, com.jalrovan.mumu.ui.chat.newmsg.NewMsgListAct.class));
    }

    public static void openOtherMsgPage(Context context) {
        context.startActivity(new android.content.Intent(context, com.jalrovan.mumu.ui.chat.other.OtherMsgAct.class));
    }

    public static void openChat(Context context, long uid, com.jalrovan.mumu.module.message.model.ChatItemModel model) {
        ActivityNavigator.openPrivateChat(context, uid, model.getNickname());
    }

    public static void openMsgChat(Context context, long uid, String nickname) {
        ActivityNavigator.openPrivateChat(context, uid, nickname);
    }

    /** The comments and other notices on my dynamics. */
    public static void openCommentList(Context context) {
        context.startActivity(new android.content.Intent(context, com.jalrovan.mumu.ui.dynamic.NewDynamicMessageActivity.class));
    }

    public static void openHome(Context context) {
        ActivityNavigator.openMainClearTop(context);
    }

    /** My bound phone: the screen that shows it and changes it. */
    public static void showPhoneManage(Context context) {
        context.startActivity(new android.content.Intent(context, com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PhoneBindMainAct.class));
    }

    /** 留言反馈: the feedback screen, with photos. */
    public static void showFeedback(Context context) {
        context.startActivity(new android.content.Intent(context, com.jalrovan.mumu.ui.chat.other.FeedbackSuggestAct.class));
    }

    public static void showWebPage(Context context, String url, String title) {
        ActivityNavigator.openWebPage(context, url, title);
    }

    /** The phone log-in's other way in: the Mumu ID (or phone) log-in. */
    public static void showSwitchDialog(final Context context) {
        new AlertDialog.Builder(context).setItems(new String[]{"使用慕慕账号登录"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new android.content.Intent(context, com.jalrovan.mumu.ui.login.UserLoginAct01.class));
            }
        }).setNegativeButton("取消", null).show();
    }

    /** Picks the province and city I come from. */
    public static void openHometownEdit(Context context) {
        AddressCityPickerDialog.show(context, new CityPickedCallback() {
            @Override
            public void onPicked(String... addrs) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("homeprovince", addrs[0]);
                params.put("homecity", addrs[1]);
                saveMyInfo(params);
            }
        });
    }

    public static void openWorkAreaEdit(Context context) {
        openTextEdit(context, "办公楼/工作地点", "workarea", DataManager.getUserManager().getUserInfo().getWorkarea());
    }

    public static void openSchoolEdit(Context context) {
        openTextEdit(context, "学校", "school", DataManager.getUserManager().getUserInfo().getSchool());
    }

    private static void openTextEdit(Context context, String title, final String key, String value) {
        final EditText input = new EditText(context);
        input.setText(value);
        new AlertDialog.Builder(context).setTitle(title).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put(key, input.getText().toString().trim());
                        saveMyInfo(params);
                    }
                }).show();
    }

    /** Saves the fields; once saved, my info is loaded again (and MT_MyInfo_Change follows). */
    private static void saveMyInfo(HashMap<String, Object> params) {
        ModuleHub.getCenterModule().updateUserInfo(params, new ResultListener() {
            @Override
            public void onResult(Response response) {
                if (response.isSuccess()) {
                    EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
                } else {
                    ToastUtils.showText("修改失败");
                }
            }
        });
    }
}
