package com.jalrovan.mumu.module.privilege;

/**
 * 权限类型. The name is the server's key (pri_chat...); the hint tells the user why a withheld
 * privilege keeps the action shut, %s standing for the other user's nickname.
 */
public enum PrivilegeType {
    pri_search("完成视频认证后才能使用高级搜索"),
    pri_chat("暂时还不能和%s聊天"),
    pri_nearmsg("暂时还不能发布附近消息"),
    pri_nearmsg_filter("完成视频认证后才能使用高级筛选"),
    pri_pursue("暂时还不能追求%s"),
    pri_invite_notify("暂时还不能邀请%s"),
    pri_bigimg("完成视频认证后才能查看%s的大图"),
    pri_contact("完成视频认证后才能查看%s的联系方式"),
    pri_follow("暂时还不能关注%s"),
    pri_private_photos("完成视频认证后才能查看%s的私密照");

    public final String hint;

    PrivilegeType(String hint) {
        this.hint = hint;
    }
}
