/*
 * Fixed set of menu actions, each pairing a display label with a drawable resource id that
 * ProfileActionAdapter puts into one grid cell.
 */
package com.jalrovan.mumu.ui.personalcenter.action;

import com.jalrovan.mumu.R;

/**
 * 菜单中的操作项，点击后通知 OnProfileActionListener
 */
public enum ProfileAction {

    CHAT("发消息", R.drawable.chat),
    PLAY("邀请游戏", R.drawable.chat_invite_game),
    INFO("查看资料", R.drawable.chatmore_resume),
    REMOVE("解除关系", R.drawable.chat_remove_friend),
    SENDGIFT("送TA礼物", R.drawable.chat_gift_icon),
    IMG("发送图片", R.drawable.chat_img_icon),
    AT("@TA", R.drawable.chat_at);

    String label;
    int iconRes;

    /**
     * Label and icon are set only here and read through the two getters below.
     */
    ProfileAction(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
