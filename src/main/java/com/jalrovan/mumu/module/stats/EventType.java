/*
 * Lists the analytics events, grouped by feature (launch, sign-up, payment, games, gifts, circles,
 * nearby, sharing), each with a short Chinese description in label. SE_Max closes the list.
 */
package com.jalrovan.mumu.module.stats;

public enum EventType {
    App_launcher                ("进入启动页"), //app

    Reg_enter_page              ("进入注册页面"), //注册
    Reg_select_type             ("选择注册类型"),
    Reg_profile                 ("点击完善资料"),
    Reg_success                 ("注册成功"),

    Pay_enter_page              ("进入支付页面"), //支付
    Pay_select_type             ("选在支付方式"),
    Pay_select_sub_type         ("选在支付运行商"),
    Pay_success                 ("充值成功"),

    Game_enter_list_page        ("进入游戏列表页面"), //游戏
    Game_select_game            ("选择游戏"),
    Game_join_game_hall         ("进入游戏大厅"),
    Game_join_game              ("进入游戏"),
    Game_download_game          ("下载游戏"),
    Game_install_game           ("安装游戏"),

    Gift_enter_page             ("进入礼物页面"), //礼物
    Gift_select_gift            ("选择礼物"),

    Zone_enter_publish_page     ("进入发布圈子页面"), //圈子
    Zone_publish_success        ("创建圈子成功"),
    Zone_join_topic             ("加入圈子"),

    Near_enter_publish_page     ("进入发布消息页面"), //附近
    Near_publish_success        ("发布消息成功"),

    Share_enter_Click           ("点击主页分享"), //分享
    Share_enter_Ok              ("分享主页成功"),
    Share_user_Click            ("点击对方主页分享"),
    Share_user_Ok               ("分享对方主页成功"),

    SE_Max                      ("统计事件Key的最大值");

    private String label;

    EventType(String label) {
        this.label = label;
    }

    /**
     * Returns the constant's own name rather than label, so EventTracker reports events under
     * names such as Pay_success. Renaming a constant changes the key that is sent.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
