/*
 * Maps chat message type strings to enum constants by adding the "CMT_" prefix, and gives each
 * constant a class used to match or cache its view, a part category and a descriptive label.
 * Lookups go through valueOf, so each static helper catches the failure for an unknown name, logs
 * the type and returns a fallback: null from classOf, an empty string from simpleNameOf, false
 * from matches and CMT_Invalid from fromName. Many constants carry no class, so class-based
 * lookups on them fall back in the same way.
 */
package com.jalrovan.mumu.module.msgview.chatview;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.msgview.chatview.cell.CardHolder;
import com.jalrovan.mumu.module.msgview.chatview.cell.EmojiBubbleView;
import com.jalrovan.mumu.module.msgview.chatview.cell.GiftBubbleView;
import com.jalrovan.mumu.module.msgview.chatview.cell.GiftDetailHolder;
import com.jalrovan.mumu.module.msgview.chatview.cell.GiftHolder;
import com.jalrovan.mumu.module.msgview.chatview.cell.ImageHolder;
import com.jalrovan.mumu.module.msgview.chatview.cell.JoinLeaveHolder;
import com.jalrovan.mumu.module.msgview.chatview.cell.PicInvalidHolder;
import com.jalrovan.mumu.module.msgview.chatview.cell.SmileyTextHolder;
import com.jalrovan.mumu.module.msgview.chatview.cell.UserInfoHolder;
import com.jalrovan.mumu.module.msgview.chatview.cell.VoiceBubbleView;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatPartType;
import com.jalrovan.mumu.module.msgview.notifyview.PlaceholderNotifyView;

public enum ChatMessageType {
    CMT_text(EmojiBubbleView.class, "文字类消息"),
    CMT_voice(VoiceBubbleView.class, "语音类消息"),          //语音类消息
    CMT_pic(ImageHolder.class, "图片类消息"),          //图片类消息
    CMT_give_present(GiftDetailHolder.class, "送礼消息"),
    CMT_thx_present(GiftBubbleView.class, "收礼答谢消息"),
    CMT_info(UserInfoHolder.class, "私聊内容展示对方"),
    CMT_say_hello(SmileyTextHolder.class, "打招呼消息"),
    /**
     * The four entry, exit, join and leave constants are the only ones built with CPT_Fixed.
     */
    CMT_plane_entry(JoinLeaveHolder.class, ChatPartType.CPT_Fixed, "进入游戏聊天室"),
    CMT_plane_exit(JoinLeaveHolder.class, ChatPartType.CPT_Fixed, "退出游戏聊天室"),
    CMT_game_invite(GiftHolder.class, "游戏邀请"),
    CMT_plane_team_inv("邀请组队消息"),
    CMT_plane_team_notify("组队成功通知消息"),
    CMT_plane_change_plane("替换飞机通知消息"),
    CMT_plane_bteam_suc("解除组队成功通知队友消息"),
    CMT_plane_begin("开始游戏"),
    CMT_plane_game_over("结束游戏"),
    CMT_plane_cteam_false("游戏结束临时组队取消"),
    CMT_plane_cteam_ok("游戏结束临时组队确定"),
    /**
     * Passes null as the message class and sets only the view class, so classOf and simpleNameOf
     * fall back for this type.
     */
    CMT_plane_award(null, PlaceholderNotifyView.class, "用户中奖通知"),
    CMT_plane_match_team_suc("匹配队友成功"),
    CMT_plane_pay("飞行点支付通知"),
    CMT_plane_user_status("房间用户状态变更"),
    CMT_plane_team_suc("组队成功事件"),
    CMT_plane_ready_status("队友准备事件"),
    CMT_plane_begin_notify("游戏开始全局"),
    CMT_plane_team_refuse("组队邀请被拒绝"),
    CMT_plane_team_exit("受邀人退出通知邀请人"),
    CMT_join_topic(JoinLeaveHolder.class, ChatPartType.CPT_Fixed, "用户进入聊天室"),
    CMT_leave_topic(JoinLeaveHolder.class, ChatPartType.CPT_Fixed, "用户离开聊天室"),
    CMT_del_msg("删除消息"),

    /**
     * Only this constant and CMT_pic_invalid use CPT_Custome, so they are the only types for which
     * isCustom returns true.
     */
    CMT_custom_simple(CardHolder.class, ChatPartType.CPT_Custome, "客户端自定义类型"),

    CMT_pic_invalid(PicInvalidHolder.class, ChatPartType.CPT_Custome, "图片审核失败通知"),

    CMT_Invalid(null, "非有效类型");

    /**
     * Compared by simple name against a view's class in matches and used as the cache key in
     * BaseItemHolder; null for constants built without a class.
     */
    private Class messageClass = null;
    private Class viewClass = null;
    /**
     * Field initialisers run before the constructor body, so only the constructor taking a
     * ChatPartType replaces this default.
     */
    private ChatPartType partType = ChatPartType.CPT_Normal;
    private String text = null;

    /**
     * Returns null both for an unknown type and for a known type without a class; for example
     * "del_msg" resolves to CMT_del_msg and yields null without logging.
     */
    public static Class classOf(String type) {
        Class cls = null;
        try {
            // A null type becomes the name "CMT_null", which matches no constant, so it is logged
            // like any other unknown name.
            cls = ChatMessageType.valueOf("CMT_" + type).messageClass;
        } catch (Exception e) {
            LogUtils.logAuto(type);
        }
        return cls;
    }

    public static boolean matches(BaseMessageView view, String type) {
        boolean result = false;

        try {
            // An unknown or class-less type makes simpleNameOf return "", which will not equal a
            // named view class; a null view throws and is logged, giving false.
            result = simpleNameOf(type).equals(view.getClass().getSimpleName());
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }

        return result;
    }

    public static String simpleNameOf(String type) {
        String result = "";

        try {
            // A null messageClass throws here, so "voice" gives "VoiceBubbleView" while "del_msg"
            // gives "".
            result = ChatMessageType.valueOf("CMT_" + type).messageClass.getSimpleName();
        } catch (Exception e) {
            LogUtils.logAuto(type);
        }

        return result;
    }

    /**
     * Never returns null: unknown names map to CMT_Invalid, so callers can compare constants
     * without a null check.
     */
    public static ChatMessageType fromName(String type) {
        ChatMessageType messageType = null;
        try {
            messageType = ChatMessageType.valueOf("CMT_" + type);
        } catch (Exception e) {
            LogUtils.logAuto(type);
            messageType = ChatMessageType.CMT_Invalid;
        }
        return messageType;
    }

    ChatMessageType(Class messageClass, String text) {
        this.messageClass = messageClass;
        this.text = text;
    }

    ChatMessageType(Class messageClass, Class vClass, String text) {
        this.messageClass = messageClass;
        this.viewClass = vClass;
        this.text = text;
    }

    ChatMessageType(String text) {
        this.text = text;
    }

    ChatMessageType(Class messageClass, ChatPartType partType, String text) {
        this.messageClass = messageClass;
        this.partType = partType;
        this.text = text;
    }

    /**
     * Strips the four-character "CMT_" prefix, the inverse of fromName: CMT_voice gives "voice".
     */
    public String getName() {
        return this.toString().substring(4);
    }

    public Class getMessageClass() {
        return messageClass;
    }

    public boolean isCustom() {
        return ChatPartType.CPT_Custome == partType;
    }

    public ChatPartType getPartType() {
        return partType;
    }
}
