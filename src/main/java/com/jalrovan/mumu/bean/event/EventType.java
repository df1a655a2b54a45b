package com.jalrovan.mumu.bean.event;

/**
 * Event types used as keys on the bus; only enum identity matters for dispatch.
 */
public enum EventType {

    MT_System(0, 0),

    /* 应用相关 */
    MT_App_Exit(1, 0),              // 退出消息

    MT_App_Login(1, 1),             // 登录成功
    MT_App_CoreService(1, 2),

    MT_App_Push(1, 3),

    MT_App_IMStatus(1, 4),

    MT_App_IMNotify(1, 5),          // 设置Notify信息

    MT_App_Forground(1, 6),         // 程序切前台

    MT_App_Push_MSG(1, 7),          // 推送消息到来

    /* 游戏相关 */
    MT_Game_AppEnter(9, 0),         // 进入游戏

    MT_Game_AppExit(9, 1),          // 退出游戏

    /* Util */
    MT_Util_Location(6, 0),         // Location消息

    /* 配置相关 */
    MT_Cfg_Change(2, 0),            // 配置变化

    MT_Privilege_Change(2, 1),      // 允许列表变化

    /* 账户相关 */
    MT_MyInfo_Change(3, 0),         // 个人信息变化

    MT_Update_MyInfo(3, 1),

    /**
     * Constants from here on use the no-arg constructor, so group and index stay 0.
     */
    MT_Honesty_Change,              // 个人信用度变化

    MT_Balance_Change,              // 余额变化

    MT_Game_Pay_Ok,                 // 充值成功

    My_Game_Status_Change,          //我的游戏状态变化

    User_List_Msg_Change,           //用户列表变化

    Pay_Wx_Msg,                     //微信支付信息

    App_Install_Ok,                 //安装完成

    MT_Chat_Update_User_List_Change,   //用户列表变化

    MT_Chat_System,                 //Chat消息-系统信息
    MT_Chat_Whisper,                //Chat消息-普通私信
    MT_Chat_GroupWhisper,           //Chat消息-群组私信

    MY_GodessIns_Change(4, 1),

    /* 动态相关 */
    MY_Zone_Close,
    MY_Zone_Publish_Success,        //动态发布成功

    MT_Zone_New_Notify,

    MT_Unread_change,

    MT_Discover_message_change,

    MT_Dynamic_Publish,             // 发布了动态, value: the DynamicItem
    MT_Dynamic_Delete,              // 删除了动态, value: its id (Long)
    MT_Dynamic_Comment_Change,      // 动态评论变化, value: the notice account's uid (Long)

    MT_Nav_clear,

    MT_Nav_Reg_clear,

    MT_CMD_Notify,

    MT_Sys_Notify,

    ;

    /**
     * Group and index are stored but never read within this enum.
     */
    private int group;
    private int index;

    private EventType() {

    }

    private EventType(int group, int index) {
        this.group = group;
        this.index = index;
    }

}
