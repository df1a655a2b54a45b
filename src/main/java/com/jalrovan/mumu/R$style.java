/*
 * Maps each named style and theme of the Android app to the int id the platform uses for it. An id
 * from here can go to any call that takes a style resource, such as Activity.setTheme(int), the
 * Dialog(Context, int) constructor or Window.setWindowAnimations(int), and the platform resolves
 * it to the attribute values defined for that style. The fields are independent constants with no
 * shared state and no call order.
 */
package com.jalrovan.mumu;

/**
 * All fields are compile-time int constants whose values are copied into each class that reads
 * them, so changing one here means recompiling every user. Declarations run in character-code
 * order of the name, capitals before lower case, which has nothing to do with the numeric values.
 */
public final class R$style {
    /**
     * ActivityTheme is 2131361796, the fifth value of a run that starts with AppBaseTheme at
     * 2131361792, goes through AppTheme, AppNoTitleTheme and LockScreenNoTitleTheme, and ends with
     * Dialog at 2131361797.
     */
    public static final int ActivityTheme = 2131361796;
    /**
     * The ten Anim entries take 2131361810 to 2131361819, AnimBottom lowest and AnimLeft highest,
     * even though AnimLeft is declared third.
     */
    public static final int AnimBottom = 2131361810;
    public static final int AnimDownInDownOut = 2131361816;
    public static final int AnimLeft = 2131361819;
    public static final int AnimLeftInLeftOut = 2131361817;
    public static final int AnimLeftInRightOut = 2131361818;
    public static final int AnimRightInRightOut = 2131361812;
    public static final int AnimScaleInScaleOut = 2131361814;
    public static final int AnimScaleInScaleOutOverShoot = 2131361815;
    public static final int AnimUpInDownOut = 2131361811;
    public static final int AnimUpInUpOut = 2131361813;
    public static final int AppBaseTheme = 2131361792;
    public static final int AppNoTitleTheme = 2131361794;
    public static final int AppTheme = 2131361793;
    public static final int Dialog = 2131361797;
    /**
     * Dialog_Update, 2131361866, sits far from Dialog, 2131361797; the shared name prefix does not
     * make one style's id derivable from the other's.
     */
    public static final int Dialog_Update = 2131361866;
    public static final int FloatingAnimation = 2131361856;
    public static final int LockScreenNoTitleTheme = 2131361795;
    public static final int No_Background = 2131361872;
    public static final int PopupAnimation = 2131361878;
    public static final int Theme_Transparent = 2131361865;
    /**
     * The authenticate_video_item_ entries take 2131361895 to 2131361903: layout lowest, then img,
     * info, title, desc, interval and title_1 to title_3.
     */
    public static final int authenticate_video_item_desc = 2131361899;
    public static final int authenticate_video_item_img = 2131361896;
    public static final int authenticate_video_item_info = 2131361897;
    public static final int authenticate_video_item_interval = 2131361900;
    public static final int authenticate_video_item_layout = 2131361895;
    public static final int authenticate_video_item_title = 2131361898;
    public static final int authenticate_video_item_title_1 = 2131361901;
    public static final int authenticate_video_item_title_2 = 2131361902;
    public static final int authenticate_video_item_title_3 = 2131361903;
    public static final int badge_num = 2131361808;
    public static final int badge_num_2 = 2131361809;
    public static final int big_line = 2131361803;
    public static final int border_small_btn = 2131361802;
    public static final int chat_input_btn = 2131361830;
    public static final int chat_input_text_edit = 2131361831;
    public static final int chat_item_content = 2131361822;
    public static final int chat_item_content_layout = 2131361825;
    public static final int chat_item_content_left = 2131361823;
    public static final int chat_item_content_right = 2131361824;
    public static final int chat_item_custom_grouptip_text = 2131361834;
    public static final int chat_item_custom_simple_text = 2131361833;
    /**
     * The 28 chat_input_ and chat_item_ entries take values from 2131361820, chat_item_name, to
     * 2131361847, chat_item_present_btn; chat_point, at 2131361807, lies outside that run.
     */
    public static final int chat_item_head = 2131361821;
    public static final int chat_item_img = 2131361837;
    public static final int chat_item_name = 2131361820;
    public static final int chat_item_present_btn = 2131361847;
    public static final int chat_item_present_content = 2131361844;
    public static final int chat_item_present_img = 2131361846;
    public static final int chat_item_present_left = 2131361842;
    public static final int chat_item_present_left_second = 2131361843;
    public static final int chat_item_present_name = 2131361845;
    public static final int chat_item_status = 2131361826;
    public static final int chat_item_status_img = 2131361829;
    public static final int chat_item_status_left = 2131361827;
    public static final int chat_item_status_right = 2131361828;
    public static final int chat_item_text_content = 2131361841;
    public static final int chat_item_time = 2131361832;
    public static final int chat_item_voice_img = 2131361836;
    public static final int chat_item_voice_layout = 2131361835;
    public static final int chat_item_voice_left_img = 2131361838;
    public static final int chat_item_voice_right_img = 2131361839;
    public static final int chat_item_voice_time = 2131361840;
    public static final int chat_point = 2131361807;
    public static final int common_line = 2131361805;
    public static final int common_loading_tip = 2131361887;
    public static final int common_mm_hw = 2131361874;
    public static final int common_mw_hw = 2131361873;
    public static final int common_no_data = 2131361888;
    public static final int common_ww_hw = 2131361875;
    public static final int flight_home_game_download_dialog_btn = 2131361883;
    public static final int flight_home_game_download_dialog_sublayout = 2131361879;
    public static final int flight_home_game_download_dialog_text = 2131361880;
    public static final int flight_home_game_download_dialog_text_gray = 2131361881;
    public static final int flight_home_game_download_dialog_text_red = 2131361882;
    public static final int flight_home_toolbar_btn = 2131361884;
    public static final int flight_home_toolbar_panel_content_bg = 2131361886;
    public static final int flight_home_toolbar_panel_title = 2131361885;
    /**
     * FloatingAnimation at 2131361856 opens a run up to 2131361861 that holds the floating_plane_
     * and floating_panel_ entries, so the capitalised style and the lower-case ones are neighbours
     * in value while far apart in the file.
     */
    public static final int floating_panel_chat_btn = 2131361861;
    public static final int floating_panel_chat_img = 2131361858;
    public static final int floating_panel_chat_name = 2131361860;
    public static final int floating_plane_layout = 2131361857;
    public static final int floating_plane_sublayout = 2131361859;
    public static final int footer_care_txt = 2131361801;
    public static final int footer_txt = 2131361800;
    public static final int integrity_ratingBar = 2131361894;
    public static final int line = 2131361868;
    public static final int line_1dip = 2131361869;
    public static final int line_1px = 2131361870;
    public static final int line_2dip = 2131361871;
    public static final int main_footer_img = 2131361799;
    public static final int main_top = 2131361798;
    public static final int mygoddess_item = 2131361862;
    public static final int mygoddess_item_image = 2131361863;
    public static final int mygoddess_item_txt = 2131361864;
    public static final int myinfo_click_item = 2131361890;
    public static final int myinfo_item = 2131361889;
    public static final int myinfo_item_left = 2131361892;
    public static final int myinfo_item_lefttxt = 2131361891;
    public static final int myinfo_item_right = 2131361893;
    /**
     * The eight notify_plane_award_ entries hold 2131361848 to 2131361855, starting with _flight
     * and ending with _content_award.
     */
    public static final int notify_plane_award_bg = 2131361849;
    public static final int notify_plane_award_content = 2131361853;
    public static final int notify_plane_award_content_award = 2131361855;
    public static final int notify_plane_award_content_bg = 2131361851;
    public static final int notify_plane_award_flight = 2131361848;
    public static final int notify_plane_award_header = 2131361852;
    public static final int notify_plane_award_simple_content = 2131361854;
    public static final int notify_plane_award_user_img_bg = 2131361850;
    public static final int paylistact_footer_lin = 2131361876;
    public static final int point = 2131361806;
    public static final int progressBar_down = 2131361877;
    public static final int small_line = 2131361804;
    public static final int update_progress = 2131361867;
    /**
     * v2_btn_round and v2_btn_round_text, 2131361904 and 2131361905, are the two highest values in
     * the class.
     */
    public static final int v2_btn_round = 2131361904;
    public static final int v2_btn_round_text = 2131361905;
}
