/*
 * Holds one public int constant per named text resource of the Android app, so code can refer to a
 * string by a checked name instead of a raw number. A constant can be passed to a lookup that
 * takes a string resource id, such as Resources.getString(int), which returns the text for the
 * current configuration. The class has no state or behaviour beyond these values, and no field
 * depends on another.
 */
package com.jalrovan.mumu;

/**
 * Declared final and holding only static constants, so nothing extends it. Each field is a
 * compile-time constant, which Java copies into every class that reads it, so a changed value
 * reaches callers only after they are recompiled.
 */
public final class R$string {
    public static final int action_settings = 2131099682;
    public static final int activity = 2131099665;
    public static final int activity_center = 2131099663;
    public static final int app_name = 2131099657;
    public static final int pay_errcode_deny = 2131099723;
    public static final int pay_errcode_unknown = 2131099724;
    public static final int register_pwd_digits = 2131099690;
    public static final int txt_register_id = 2131099709;
    /**
     * The nine cube_ptr_ texts take 2131099648 to 2131099656 in an order unlike their
     * declarations: cube_ptr_pull_down is 2131099648, while cube_ptr_last_update, declared
     * earlier, is 2131099653.
     */
    public static final int cube_ptr_hours_ago = 2131099656;
    public static final int cube_ptr_last_update = 2131099653;
    public static final int cube_ptr_minutes_ago = 2131099655;
    public static final int cube_ptr_pull_down = 2131099648;
    public static final int cube_ptr_pull_down_to_refresh = 2131099649;
    public static final int cube_ptr_refresh_complete = 2131099652;
    public static final int cube_ptr_refreshing = 2131099651;
    public static final int cube_ptr_release_to_refresh = 2131099650;
    public static final int cube_ptr_seconds_ago = 2131099654;
    /**
     * pay_errcode_success, _cancel, _deny and _unknown hold 2131099721 to 2131099724, and
     * errcode_success to errcode_unknown repeat that order five higher, 2131099726 to 2131099729;
     * the declarations are scattered, so only the value, not the place in this file, identifies a
     * string.
     */
    public static final int errcode_cancel = 2131099727;
    public static final int errcode_deny = 2131099728;
    public static final int errcode_success = 2131099726;
    public static final int errcode_unknown = 2131099729;
    public static final int help_explain = 2131099725;
    public static final int hit_code = 2131099713;
    public static final int kf_img = 2131099731;
    public static final int kf_msg = 2131099730;
    public static final int notice_center = 2131099664;
    public static final int pay_errcode_cancel = 2131099722;
    public static final int pay_errcode_success = 2131099721;
    public static final int phone_update_remind = 2131099733;
    public static final int questions_kf = 2131099732;
    public static final int title_activity_integrity_level = 2131099734;
    public static final int title_activity_user_login_act01 = 2131099735;
    /**
     * The user_reg titles run one, two, three, four on 2131099736 to 2131099739 even though _four
     * is declared first.
     */
    public static final int title_activity_user_reg_four = 2131099739;
    public static final int title_activity_user_reg_one = 2131099736;
    public static final int title_activity_user_reg_three = 2131099738;
    public static final int title_activity_user_reg_two = 2131099737;
    public static final int bt_updatepwd = 2131099718;
    public static final int app_quit = 2131099666;
    public static final int appname = 2131099658;
    public static final int bt_complete = 2131099717;
    public static final int bt_login = 2131099694;
    public static final int bt_ok = 2131099693;
    public static final int bt_reg_complete = 2131099720;
    public static final int bt_register = 2131099719;
    public static final int bt_send_code = 2131099716;
    public static final int chat_move_up_to_cancel = 2131099691;
    public static final int chat_release_to_cancel = 2131099692;
    public static final int hello_world = 2131099681;
    public static final int hit_id_phone = 2131099711;
    public static final int hit_phone = 2131099714;
    public static final int hit_pwd = 2131099695;
    public static final int hit_pwd_length = 2131099710;
    public static final int hit_remaind_oldpwd = 2131099712;
    public static final int hit_remaind_selectage = 2131099715;
    public static final int kefu = 2131099661;
    public static final int launch_text = 2131099660;
    /**
     * Two sets of pull labels: the pull_to_refresh_from_bottom_ trio holds 2131099676 to
     * 2131099678 and the plain trio 2131099673 to 2131099675, each in pull, release, refreshing
     * order, so an id from one set never equals its counterpart in the other.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131099676;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099678;
    public static final int pull_to_refresh_from_bottom_release_label = 2131099677;
    public static final int pull_to_refresh_pull_label = 2131099673;
    public static final int pull_to_refresh_refreshing_label = 2131099675;
    public static final int pull_to_refresh_release_label = 2131099674;
    public static final int remind_id = 2131099687;
    public static final int system = 2131099662;
    public static final int title_activity_launch = 2131099659;
    public static final int title_activity_personalcenter = 2131099680;
    public static final int title_activity_plane_fight = 2131099679;
    public static final int title_activity_zone_publish = 2131099683;
    public static final int txt_forget_pwd = 2131099708;
    public static final int txt_remaind_age = 2131099706;
    public static final int txt_remaind_bindidhead = 2131099702;
    public static final int txt_remaind_gender = 2131099707;
    public static final int txt_remaind_headico = 2131099704;
    public static final int txt_remaind_id = 2131099696;
    public static final int txt_remaind_marknoe = 2131099703;
    public static final int txt_remaind_newpwd = 2131099698;
    public static final int txt_remaind_nextpwd = 2131099700;
    public static final int txt_remaind_nickname = 2131099705;
    public static final int txt_remaind_oldpwd = 2131099699;
    public static final int txt_remaind_pwd = 2131099697;
    public static final int txt_remaind_reghead = 2131099701;
    public static final int txt_remind_bindphone_head = 2131099688;
    public static final int txt_remind_bindphone_phone = 2131099689;
    public static final int warning_law = 2131099684;
    public static final int weibosdk_demo_token_has_existed = 2131099686;
    public static final int weibosdk_demo_token_to_string_format_1 = 2131099685;
    /**
     * The xlistview_ texts occupy 2131099667 to 2131099672, header_last_time lowest and
     * footer_hint_ready highest.
     */
    public static final int xlistview_footer_hint_normal = 2131099669;
    public static final int xlistview_footer_hint_ready = 2131099672;
    public static final int xlistview_header_hint_loading = 2131099671;
    public static final int xlistview_header_hint_normal = 2131099668;
    public static final int xlistview_header_hint_ready = 2131099670;
    public static final int xlistview_header_last_time = 2131099667;
}
