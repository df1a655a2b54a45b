/*
 * Maps 421 layout names to int resource IDs, one public static final int per name. The values run
 * without gaps from 0x7f030000 to 0x7f0301a4 in ascending ASCII order of the names, so each value
 * is 0x7f030000 plus the name's zero-based position in that order. In Android's resource-ID format
 * the top byte is the package byte, the second byte is a type byte shared by every entry here, and
 * the low 16 bits are the entry index. Each field is a compile-time constant, so Java copies its
 * value into any code that reads it.
 */
package com.jalrovan.mumu;

/**
 * The class is final and holds only static constants, so it cannot be subclassed. No constructor
 * is written, so the default one exists, but an instance would carry no state and every value is
 * read through the class name.
 */
public final class R$layout {
    /**
     * Position 0 is 0x7f030000, which is 2130903040 in decimal. It is a positive int because its
     * top bit is clear, as is every value here up to 0x7f0301a4 (2130903460). This name sorts
     * first because '_' (0x5F) comes before 'i' (0x69), the character where it parts from
     * actionreward_item.
     */
    public static final int act_test_test=0x7f030000;
    public static final int actionreward_item=0x7f030001;
    public static final int actionreward_tag_avatar=0x7f030002;
    public static final int actionreward_tag_item=0x7f030003;
    /**
     * actionreward_tag_item is a prefix of this name, so it sorts first and takes 0x7f030003,
     * leaving 0x7f030004 for this one.
     */
    public static final int actionreward_tag_item_new=0x7f030004;
    public static final int activity_clip=0x7f030005;
    public static final int activity_image_bucket=0x7f030006;
    public static final int activity_image_grid=0x7f030007;
    public static final int activity_integrity_level=0x7f030008;
    /**
     * Nine names sort before activity_launch, so its value is 0x7f030000 + 9 = 0x7f030009. Going
     * the other way, subtracting 0x7f030000 from any ID gives its position in this list.
     */
    public static final int activity_launch=0x7f030009;
    public static final int activity_love_request=0x7f03000a;
    public static final int activity_love_request_input=0x7f03000b;
    public static final int activity_main=0x7f03000c;
    public static final int activity_phone_auth_code=0x7f03000d;
    public static final int activity_phone_auth_input=0x7f03000e;
    public static final int activity_photo_auth=0x7f03000f;
    public static final int activity_start=0x7f030010;
    public static final int activity_user_login_act01=0x7f030011;
    public static final int activity_user_reg_four=0x7f030012;
    public static final int activity_user_reg_one=0x7f030013;
    public static final int activity_user_reg_three=0x7f030014;
    /**
     * This name comes last of the reg names: 'f', 'o' and 't' order four, one and three, and 'h'
     * before 'w' puts three ahead of two. The activity_ run covers positions 5 to 21 (0x15),
     * seventeen names.
     */
    public static final int activity_user_reg_two=0x7f030015;
    /**
     * actnotice_dialog follows every activity_ name because at the fourth character 'i' is below
     * 'n'. Its value 0x7f030016 is position 22.
     */
    public static final int actnotice_dialog=0x7f030016;
    public static final int address_city_picker=0x7f030017;
    public static final int address_dialog=0x7f030018;
    public static final int age_dialog=0x7f030019;
    public static final int age_picker=0x7f03001a;
    public static final int alert_notify_activity=0x7f03001b;
    public static final int authenticate_id=0x7f03001c;
    public static final int authenticate_id_item=0x7f03001d;
    public static final int authenticate_nowid=0x7f03001e;
    public static final int authenticate_nowid_dialog=0x7f03001f;
    public static final int authenticate_video_authenticate=0x7f030020;
    /**
     * The three suffixed variants follow authenticate_video_authenticate (0x7f030020) because the
     * shorter name is their prefix. Among themselves they order by their first letters r, w and y,
     * giving 0x21, 0x22 and 0x23 in the low byte.
     */
    public static final int authenticate_video_authenticate_rzz=0x7f030021;
    public static final int authenticate_video_authenticate_wrz=0x7f030022;
    public static final int authenticate_video_authenticate_yrz=0x7f030023;
    public static final int authenticate_video_image=0x7f030024;
    public static final int authenticate_video_record=0x7f030025;
    /**
     * The care_ names run from position 38 (0x26) to 42 (0x2a). care_main_act comes before
     * care_me_act because 'a' is below 'e' at the second letter after the underscore.
     */
    public static final int care_header_tab=0x7f030026;
    public static final int care_item=0x7f030027;
    public static final int care_main_act=0x7f030028;
    public static final int care_me_act=0x7f030029;
    public static final int care_myattention_act=0x7f03002a;
    public static final int category_tab=0x7f03002b;
    /**
     * The center_ names form the largest run, from 0x7f03002c (position 44) through
     * center_useroptions_dialog at 0x7f03008a (position 138), 95 entries.
     */
    public static final int center_date_dialog=0x7f03002c;
    public static final int center_fragment=0x7f03002d;
    public static final int center_goodsshop_activity=0x7f03002e;
    public static final int center_goodsview_activity=0x7f03002f;
    public static final int center_information_line=0x7f030030;
    public static final int center_main_pannelone_boy=0x7f030031;
    public static final int center_main_pannelone_girl=0x7f030032;
    public static final int center_main_pannelthree=0x7f030033;
    public static final int center_main_pannelthree_item=0x7f030034;
    public static final int center_main_pannelthree_item_ext=0x7f030035;
    public static final int center_main_pannelthree_item_love=0x7f030036;
    public static final int center_main_pannelthree_item_notice=0x7f030037;
    /**
     * center_main_panneltwo lands at 0x38, right after every pannelthree name, because after
     * 'pannelt' the 'h' of three is below the 'w' of two. The pannelone names come before both.
     */
    public static final int center_main_panneltwo=0x7f030038;
    public static final int center_main_panneltwo_boy=0x7f030039;
    public static final int center_main_panneltwo_girl=0x7f03003a;
    /**
     * center_makemoney_activity follows all center_main_ names because 'i' in main is below 'k' in
     * make. It sits at position 0x3b = 59.
     */
    public static final int center_makemoney_activity=0x7f03003b;
    public static final int center_myaddress_input_panel=0x7f03003c;
    public static final int center_myaddress_list_activity=0x7f03003d;
    public static final int center_myaddress_list_item=0x7f03003e;
    public static final int center_myaddress_other_fragment=0x7f03003f;
    public static final int center_myaddress_select_activity=0x7f030040;
    public static final int center_myaddress_select_fragment=0x7f030041;
    public static final int center_myaddress_select_item=0x7f030042;
    public static final int center_myaddress_update_activity=0x7f030043;
    public static final int center_myalbum_activity=0x7f030044;
    public static final int center_myalbum_add_item=0x7f030045;
    public static final int center_myalbum_item=0x7f030046;
    public static final int center_myalbum_panel=0x7f030047;
    public static final int center_mycity_dialog=0x7f030048;
    public static final int center_mydefaultcity_dialog=0x7f030049;
    public static final int center_mygift_activity_boy=0x7f03004a;
    public static final int center_mygift_activity_girl=0x7f03004b;
    public static final int center_mygift_exchange_item=0x7f03004c;
    public static final int center_mygift_fend_fragment=0x7f03004d;
    public static final int center_mygift_gain_item=0x7f03004e;
    public static final int center_mygift_gaingift_activity=0x7f03004f;
    public static final int center_mygift_gift_fragment=0x7f030050;
    public static final int center_mygift_nogiftview=0x7f030051;
    public static final int center_mygift_tab=0x7f030052;
    public static final int center_mygoddess_activity=0x7f030053;
    public static final int center_mygoddess_choosegoddess_item=0x7f030054;
    public static final int center_mygoddess_findgoddess_item=0x7f030055;
    public static final int center_myinfo_aboutme_activity=0x7f030056;
    public static final int center_myinfo_aboutyou_panel=0x7f030057;
    /**
     * aboutme sorts before aboutyou because 'm' is below 'y'. Both come before activity because
     * 'b' is below 'c'.
     */
    public static final int center_myinfo_activity=0x7f030058;
    public static final int center_myinfo_age_activity=0x7f030059;
    public static final int center_myinfo_auth_panel=0x7f03005a;
    public static final int center_myinfo_bigpic_panel=0x7f03005b;
    public static final int center_myinfo_contact_activity=0x7f03005c;
    public static final int center_myinfo_hobby_tag=0x7f03005d;
    public static final int center_myinfo_list_panel=0x7f03005e;
    public static final int center_myinfo_myhobby_activity=0x7f03005f;
    public static final int center_myinfo_myjob_activity=0x7f030060;
    public static final int center_myinfo_mynickname_activity=0x7f030061;
    public static final int center_myinfo_mysecret_activity=0x7f030062;
    public static final int center_myinfo_mysecret_item=0x7f030063;
    public static final int center_myinfo_mystandard_activity=0x7f030064;
    public static final int center_myinfo_mytag_activity=0x7f030065;
    public static final int center_myinfo_stringitem_big=0x7f030066;
    public static final int center_myinfo_stringitem_small=0x7f030067;
    public static final int center_myinfo_thoughtoflove_activity=0x7f030068;
    public static final int center_myluck_activity=0x7f030069;
    public static final int center_myluck_item=0x7f03006a;
    public static final int center_mysimplecity_dialog=0x7f03006b;
    public static final int center_mysurprise_activity=0x7f03006c;
    public static final int center_mysurprise_coindetail_panel=0x7f03006d;
    public static final int center_mysurprise_detail_activity=0x7f03006e;
    public static final int center_mysurprise_entitydetail_panel=0x7f03006f;
    public static final int center_mysurprise_rechargedetail_panel=0x7f030070;
    public static final int center_mysurprise_record_item=0x7f030071;
    public static final int center_mywallet_act=0x7f030072;
    public static final int center_mywallet_act_item=0x7f030073;
    public static final int center_mywallet_coinlog_activity=0x7f030074;
    public static final int center_mywallet_coinlog_item=0x7f030075;
    public static final int center_mywoor_activity=0x7f030076;
    public static final int center_mywoor_choosewoor_item=0x7f030077;
    public static final int center_mywoor_mywoor_item=0x7f030078;
    public static final int center_mywoor_woorrecord_activity=0x7f030079;
    public static final int center_nogoddess_activity=0x7f03007a;
    public static final int center_nogoddess_fragment_item=0x7f03007b;
    public static final int center_nogoddess_recommend_panel=0x7f03007c;
    public static final int center_nogoddess_select_panel=0x7f03007d;
    public static final int center_otherinfo_activity=0x7f03007e;
    public static final int center_otherinfo_btn_pannel=0x7f03007f;
    /**
     * center_otherinfo_btn_pannel takes 0x7f03007f, ahead of this name, because '_' (0x5F) is
     * below 'p' (0x70) after 'btn'.
     */
    public static final int center_otherinfo_btnpannel_boy=0x7f030080;
    public static final int center_otherinfo_btnpannel_girl=0x7f030081;
    public static final int center_otherinfo_list_panel=0x7f030082;
    public static final int center_paymentdetail_activity=0x7f030083;
    public static final int center_paymentdetail_expend_fragment=0x7f030084;
    public static final int center_paymentdetail_income_fragment=0x7f030085;
    public static final int center_paymentdetail_item=0x7f030086;
    public static final int center_paymentdetail_tab=0x7f030087;
    public static final int center_sendgift_dialog=0x7f030088;
    public static final int center_sendgift_dialog_item=0x7f030089;
    public static final int center_useroptions_dialog=0x7f03008a;
    /**
     * The chat_ names run from position 139 (0x8b) to chat_strangeract at 160 (0xa0), 22 entries.
     * The details and details_view pair again shows a prefix sorting first.
     */
    public static final int chat_activity_details=0x7f03008b;
    public static final int chat_activity_details_view=0x7f03008c;
    public static final int chat_activity_item=0x7f03008d;
    public static final int chat_activity_item_bigpic=0x7f03008e;
    public static final int chat_activity_item_smallpic=0x7f03008f;
    public static final int chat_activity_message=0x7f030090;
    public static final int chat_dialog=0x7f030091;
    public static final int chat_fragment=0x7f030092;
    public static final int chat_fragment_act_item=0x7f030093;
    public static final int chat_fragment_item=0x7f030094;
    public static final int chat_info_panel=0x7f030095;
    /**
     * chat_info_panel sorts before all the chat_item_ names because 'n' in info is below 't' in
     * item.
     */
    public static final int chat_item_panel_custom_grouptip=0x7f030096;
    public static final int chat_item_panel_custom_simple=0x7f030097;
    public static final int chat_item_panel_custom_simple_tip=0x7f030098;
    public static final int chat_item_panel_hi=0x7f030099;
    public static final int chat_item_panel_img=0x7f03009a;
    public static final int chat_item_panel_info=0x7f03009b;
    public static final int chat_item_panel_present=0x7f03009c;
    public static final int chat_item_panel_present_thx=0x7f03009d;
    public static final int chat_item_panel_text=0x7f03009e;
    public static final int chat_item_panel_voice=0x7f03009f;
    public static final int chat_strangeract=0x7f0300a0;
    /**
     * The common_ names take positions 161 (0xa1) through 195 (0xc3), 35 entries, and
     * common_web_activity at 0x7f0300c3 closes the run.
     */
    public static final int common_back=0x7f0300a1;
    public static final int common_back_info=0x7f0300a2;
    public static final int common_chat_content=0x7f0300a3;
    public static final int common_chat_extend=0x7f0300a4;
    public static final int common_chat_extend_grid_item=0x7f0300a5;
    public static final int common_chat_input=0x7f0300a6;
    public static final int common_chat_item=0x7f0300a7;
    public static final int common_chat_item_left=0x7f0300a8;
    public static final int common_chat_item_right=0x7f0300a9;
    public static final int common_chat_record=0x7f0300aa;
    public static final int common_chat_smile=0x7f0300ab;
    public static final int common_chat_smile_grid=0x7f0300ac;
    public static final int common_chat_smile_grid_item=0x7f0300ad;
    public static final int common_ex_listview=0x7f0300ae;
    public static final int common_floating_layout=0x7f0300af;
    public static final int common_floating_layout_chat=0x7f0300b0;
    public static final int common_floating_window_layout=0x7f0300b1;
    public static final int common_footer=0x7f0300b2;
    public static final int common_gray_head=0x7f0300b3;
    public static final int common_grid_btn_item=0x7f0300b4;
    public static final int common_grid_btn_panel=0x7f0300b5;
    public static final int common_line=0x7f0300b6;
    public static final int common_listview=0x7f0300b7;
    public static final int common_loading=0x7f0300b8;
    /**
     * '2' (0x32) is below 's' (0x73), so common_loading_2 takes 0xb9, ahead of
     * common_loading_single at 0xba. common_lockscreen follows both because 'a' is below 'c' after
     * 'lo'.
     */
    public static final int common_loading_2=0x7f0300b9;
    public static final int common_loading_single=0x7f0300ba;
    public static final int common_lockscreen=0x7f0300bb;
    public static final int common_net_error=0x7f0300bc;
    public static final int common_nodata=0x7f0300bd;
    public static final int common_pullrefresh_listview=0x7f0300be;
    public static final int common_scolllistview=0x7f0300bf;
    public static final int common_simple_city_picker=0x7f0300c0;
    public static final int common_tip_container=0x7f0300c1;
    public static final int common_video_record=0x7f0300c2;
    public static final int common_web_activity=0x7f0300c3;
    /**
     * The cowry_ names follow common_ because at the third letter 'm' is below 'w'. Their eight
     * names fill 0xc4 to 0xcb.
     */
    public static final int cowry_act=0x7f0300c4;
    public static final int cowry_complete_act=0x7f0300c5;
    public static final int cowry_entity_pager=0x7f0300c6;
    public static final int cowry_item=0x7f0300c7;
    public static final int cowry_logistics_act=0x7f0300c8;
    public static final int cowry_main_act=0x7f0300c9;
    public static final int cowry_phone_submit_activity=0x7f0300ca;
    public static final int cowry_vitual_pager=0x7f0300cb;
    public static final int cube_ptr_classic_default_header=0x7f0300cc;
    public static final int cube_ptr_simple_loading=0x7f0300cd;
    /**
     * The custom_ names occupy 0xce to 0xdf (positions 206 to 223, eighteen entries). They sit
     * after cube_ because 'b' is below 's'.
     */
    public static final int custom_buttom_dialog=0x7f0300ce;
    public static final int custom_buttom_dialog_footer=0x7f0300cf;
    public static final int custom_buttom_dialog_item=0x7f0300d0;
    public static final int custom_buttom_gridview_dialog=0x7f0300d1;
    public static final int custom_city_picker=0x7f0300d2;
    public static final int custom_cycle_view=0x7f0300d3;
    public static final int custom_edit_dialog=0x7f0300d4;
    public static final int custom_floating_layout=0x7f0300d5;
    public static final int custom_gridview_dialog_item=0x7f0300d6;
    public static final int custom_hint_aboutme_dialog=0x7f0300d7;
    public static final int custom_hint_dialog=0x7f0300d8;
    public static final int custom_integrity_tabhost=0x7f0300d9;
    public static final int custom_picker_area=0x7f0300da;
    public static final int custom_picker_panel=0x7f0300db;
    public static final int custom_slideback_container=0x7f0300dc;
    public static final int custom_status_gridview=0x7f0300dd;
    public static final int custom_status_listview=0x7f0300de;
    public static final int custom_status_panel=0x7f0300df;
    /**
     * The dialog_ names run from 0xe0 to 0xec (positions 224 to 236). dialog_aftergame precedes
     * dialog_appupdate because 'f' is below 'p'.
     */
    public static final int dialog_aftergame=0x7f0300e0;
    public static final int dialog_aftergame_item=0x7f0300e1;
    public static final int dialog_appupdate=0x7f0300e2;
    public static final int dialog_appupdate_conent=0x7f0300e3;
    public static final int dialog_authenticate=0x7f0300e4;
    public static final int dialog_care_cancel=0x7f0300e5;
    public static final int dialog_everydayprize=0x7f0300e6;
    public static final int dialog_everydayprize_item=0x7f0300e7;
    public static final int dialog_everydayprize_ticket=0x7f0300e8;
    public static final int dialog_exit_top=0x7f0300e9;
    public static final int dialog_levelup=0x7f0300ea;
    public static final int dialog_levelup_item=0x7f0300eb;
    public static final int dialog_settingme=0x7f0300ec;
    public static final int discover_fragment=0x7f0300ed;
    public static final int discover_header_tab=0x7f0300ee;
    public static final int discover_item=0x7f0300ef;
    public static final int discover_main_act=0x7f0300f0;
    public static final int discover_message_fragment=0x7f0300f1;
    public static final int discover_message_item=0x7f0300f2;
    public static final int discover_message_singleitem=0x7f0300f3;
    public static final int discover_mymessage_activity=0x7f0300f4;
    public static final int discover_options_activity=0x7f0300f5;
    public static final int discover_options_item=0x7f0300f6;
    public static final int discover_othermessage_activity=0x7f0300f7;
    public static final int discover_publish_activity=0x7f0300f8;
    public static final int discover_publish_fragment=0x7f0300f9;
    /**
     * discover_search_item gets 0xfa, before discover_searchact at 0xfb, because after 'search'
     * the '_' (0x5F) is below 'a' (0x61).
     */
    public static final int discover_search_item=0x7f0300fa;
    public static final int discover_searchact=0x7f0300fb;
    public static final int discover_views_fragment=0x7f0300fc;
    /**
     * The flight_ names span positions 253 (0xfd) to 317 (0x13d), 65 entries, the second largest
     * run after center_.
     */
    public static final int flight_buycoin_item=0x7f0300fd;
    public static final int flight_buytime_item=0x7f0300fe;
    public static final int flight_hall_activity=0x7f0300ff;
    /**
     * Position 256 is the first whose entry index needs more than one byte, 0x0100. The low 16
     * bits of every ID hold the index, so the sequence simply carries on from 0xff to 0x100.
     */
    public static final int flight_hall_channel_item=0x7f030100;
    public static final int flight_hall_channel_panel=0x7f030101;
    public static final int flight_hall_dynamic_item=0x7f030102;
    public static final int flight_hall_dynamic_panel=0x7f030103;
    public static final int flight_home_activity=0x7f030104;
    public static final int flight_home_award_panel=0x7f030105;
    public static final int flight_home_award_simple_panel=0x7f030106;
    public static final int flight_home_break_hint_dialog=0x7f030107;
    public static final int flight_home_break_team_dialog=0x7f030108;
    public static final int flight_home_common_dialog=0x7f030109;
    public static final int flight_home_default_dialog=0x7f03010a;
    /**
     * Compared character by character, 1b1l sorts before 1b2l at the third character and 1b2l
     * before 2b1l at the first. The three take 0x10b, 0x10c and 0x10d, all ahead of playtimes
     * because digits are below letters.
     */
    public static final int flight_home_default_dialog_1b1l=0x7f03010b;
    public static final int flight_home_default_dialog_1b2l=0x7f03010c;
    public static final int flight_home_default_dialog_2b1l=0x7f03010d;
    public static final int flight_home_default_dialog_playtimes=0x7f03010e;
    public static final int flight_home_default_dialog_reconnect=0x7f03010f;
    public static final int flight_home_default_dialog_room=0x7f030110;
    public static final int flight_home_dialog_invite_confirm=0x7f030111;
    public static final int flight_home_game_download_dialog=0x7f030112;
    public static final int flight_home_game_download_dialog_canceltip=0x7f030113;
    public static final int flight_home_game_download_dialog_check=0x7f030114;
    public static final int flight_home_game_download_dialog_download=0x7f030115;
    public static final int flight_home_game_download_dialog_downloadtip=0x7f030116;
    public static final int flight_home_game_download_dialog_exittip=0x7f030117;
    public static final int flight_home_game_download_dialog_ins=0x7f030118;
    public static final int flight_home_invite_hint_view=0x7f030119;
    public static final int flight_home_invite_me_dialog=0x7f03011a;
    public static final int flight_home_invite_me_dialog_new=0x7f03011b;
    public static final int flight_home_match_dialog=0x7f03011c;
    public static final int flight_home_my_friend_panel=0x7f03011d;
    public static final int flight_home_partner_sound_view=0x7f03011e;
    public static final int flight_home_prize_list_panel=0x7f03011f;
    public static final int flight_home_ranking_panel=0x7f030120;
    public static final int flight_home_ranking_prize_panel=0x7f030121;
    public static final int flight_home_ranking_record_panel=0x7f030122;
    public static final int flight_home_refuse_invite=0x7f030123;
    public static final int flight_home_restart_game_hint_dialog=0x7f030124;
    /**
     * The bare restart_game_hint_dialog is a prefix of the _2 and _3 names, so the three take
     * 0x124, 0x125 and 0x126 in that order.
     */
    public static final int flight_home_restart_game_hint_dialog_2=0x7f030125;
    public static final int flight_home_restart_game_hint_dialog_3=0x7f030126;
    public static final int flight_home_room_user_panel=0x7f030127;
    public static final int flight_home_select_partner_item=0x7f030128;
    public static final int flight_home_select_plane_dialog=0x7f030129;
    public static final int flight_home_select_plane_item=0x7f03012a;
    public static final int flight_home_team=0x7f03012b;
    public static final int flight_home_team_remove_hint_dialog=0x7f03012c;
    public static final int flight_home_team_tip=0x7f03012d;
    public static final int flight_home_toast_dialog=0x7f03012e;
    public static final int flight_home_toolbar_bd_panel=0x7f03012f;
    public static final int flight_home_toolbar_hd_panel=0x7f030130;
    public static final int flight_home_toolbar_hd_panel_item=0x7f030131;
    public static final int flight_home_toolbar_hj_panel=0x7f030132;
    public static final int flight_home_toolbar_jp_panel=0x7f030133;
    public static final int flight_home_toolbar_panel=0x7f030134;
    public static final int flight_home_toolbar_tip=0x7f030135;
    /**
     * The flight_invite_ names come after every flight_home_ name because 'h' is below 'i'.
     * flight_invite_me_user_item precedes flight_invite_my_friend_item because 'e' is below 'y'.
     */
    public static final int flight_invite_me_user_item=0x7f030136;
    public static final int flight_invite_my_friend_item=0x7f030137;
    public static final int flight_invite_partner_fragment=0x7f030138;
    public static final int flight_invite_partner_user_item=0x7f030139;
    public static final int flight_prize_item=0x7f03013a;
    public static final int flight_prize_ranking_item=0x7f03013b;
    public static final int flight_prize_record_big_item=0x7f03013c;
    public static final int flight_prize_record_small_item=0x7f03013d;
    /**
     * The game_ names fill 0x13e to 0x143 (positions 318 to 323), six entries.
     */
    public static final int game_list_activity=0x7f03013e;
    public static final int game_list_activity_item=0x7f03013f;
    public static final int game_planefight_activity=0x7f030140;
    public static final int game_planefight_area_item=0x7f030141;
    public static final int game_planefight_winner_item=0x7f030142;
    public static final int game_user_item=0x7f030143;
    public static final int height_dialog=0x7f030144;
    public static final int hint_woor_dialog=0x7f030145;
    public static final int integralwall_item=0x7f030146;
    /**
     * integralwall_item (0x146) sorts before integralwallact (0x147) by the same
     * underscore-before-letter rule. The integrity_ names follow because 'a' in integral is below
     * 'i' in integri.
     */
    public static final int integralwallact=0x7f030147;
    public static final int integrity_detail_listview=0x7f030148;
    public static final int integrity_item=0x7f030149;
    public static final int integrity_level_foot=0x7f03014a;
    public static final int integrity_pannel=0x7f03014b;
    public static final int item_image_bucket=0x7f03014c;
    public static final int item_image_grid=0x7f03014d;
    public static final int item_popupwindows=0x7f03014e;
    public static final int item_published_grida=0x7f03014f;
    public static final int locate_viewer_item=0x7f030150;
    public static final int myaddress_fragment_item=0x7f030151;
    public static final int near_nongridview_headitem=0x7f030152;
    public static final int near_nongridview_item=0x7f030153;
    public static final int near_nongridview_list_item=0x7f030154;
    public static final int near_nongridview_list_user_item=0x7f030155;
    public static final int near_visitor_item=0x7f030156;
    public static final int new_user_nav_ext_act=0x7f030157;
    /**
     * The notification_ names precede the notify_ names because after 'notif' the 'i' is below
     * 'y'. notification_activity is position 344 (0x158).
     */
    public static final int notification_activity=0x7f030158;
    public static final int notification_view=0x7f030159;
    public static final int notify_lock_item=0x7f03015a;
    public static final int notify_lock_panel=0x7f03015b;
    public static final int pay_alipaywebact=0x7f03015c;
    public static final int pay_commonissue=0x7f03015d;
    public static final int pay_item=0x7f03015e;
    public static final int pay_phonecardact=0x7f03015f;
    /**
     * paylistact follows pay_phonecardact because '_' is below 'l'. It has value 0x7f030160,
     * position 352.
     */
    public static final int paylistact=0x7f030160;
    public static final int phone_auth_foot=0x7f030161;
    public static final int photo_display_activity=0x7f030162;
    public static final int photo_getter_dialog=0x7f030163;
    public static final int photo_transfer_activity=0x7f030164;
    public static final int picker_date=0x7f030165;
    public static final int picker_single_text=0x7f030166;
    public static final int plane_view=0x7f030167;
    public static final int plaza_fragment=0x7f030168;
    public static final int plaza_fragment_footer=0x7f030169;
    public static final int plaza_fragment_head=0x7f03016a;
    public static final int plaza_searchresult_item=0x7f03016b;
    public static final int plaza_searchresultact=0x7f03016c;
    public static final int plaza_searchuseract=0x7f03016d;
    public static final int privatechatact=0x7f03016e;
    public static final int provinces_picker=0x7f03016f;
    public static final int provinces_picker_dialog=0x7f030170;
    public static final int pull_to_refresh_header_horizontal=0x7f030171;
    public static final int pull_to_refresh_header_vertical=0x7f030172;
    public static final int recentvisitors_act=0x7f030173;
    public static final int room_giftgame_receive_item=0x7f030174;
    public static final int room_giftgame_send_item=0x7f030175;
    public static final int room_sponsor_status=0x7f030176;
    public static final int room_user_head_item=0x7f030177;
    public static final int room_userlist_item=0x7f030178;
    public static final int room_userlist_panel=0x7f030179;
    public static final int share_dialog_head=0x7f03017a;
    /**
     * The show_ names run from 0x17b to 0x180. The show_discover_ names come before the show_new_
     * names because 'd' is below 'n'.
     */
    public static final int show_discover_my_info_dialog=0x7f03017b;
    public static final int show_discover_my_info_dialog_item=0x7f03017c;
    public static final int show_discover_user_info_dialog=0x7f03017d;
    public static final int show_discover_user_info_dialog_item=0x7f03017e;
    public static final int show_new_woor_dialog=0x7f03017f;
    public static final int show_new_woor_dialog_item=0x7f030180;
    public static final int sys_notify=0x7f030181;
    public static final int sys_notify_item=0x7f030182;
    public static final int tabletext_view=0x7f030183;
    public static final int tag_flow_layout=0x7f030184;
    public static final int toolbarhj_gridview_item=0x7f030185;
    public static final int toolbarhj_item=0x7f030186;
    public static final int toolbarhj_tag_item=0x7f030187;
    /**
     * user_findpass_act (0x188) and user_newpwd_act come before every users_ name because '_' is
     * below 's' at the fifth character.
     */
    public static final int user_findpass_act=0x7f030188;
    public static final int user_newpwd_act=0x7f030189;
    public static final int users_about_activity=0x7f03018a;
    public static final int users_manager=0x7f03018b;
    public static final int users_manager_bindid=0x7f03018c;
    public static final int users_manager_bindphone=0x7f03018d;
    public static final int users_manager_phone=0x7f03018e;
    public static final int users_manager_unbindphone=0x7f03018f;
    public static final int users_manager_updatepwd=0x7f030190;
    public static final int users_noticeset_activity=0x7f030191;
    public static final int users_set=0x7f030192;
    public static final int users_suggest_act=0x7f030193;
    public static final int wheelcity_cities_layout=0x7f030194;
    public static final int wheelpicker_dialog=0x7f030195;
    public static final int xlistview_footer=0x7f030196;
    public static final int xlistview_header=0x7f030197;
    /**
     * The zone_ names close the list at positions 408 (0x198) to 420 (0x1a4), thirteen entries.
     */
    public static final int zone_chathistory_activity=0x7f030198;
    public static final int zone_chatroom_activity=0x7f030199;
    public static final int zone_chatroom_user_item=0x7f03019a;
    public static final int zone_fragment=0x7f03019b;
    public static final int zone_game_dialog=0x7f03019c;
    public static final int zone_game_dialog_item=0x7f03019d;
    public static final int zone_img_upload_item=0x7f03019e;
    public static final int zone_message_item=0x7f03019f;
    public static final int zone_message_user_msg_item=0x7f0301a0;
    public static final int zone_popwindow=0x7f0301a1;
    public static final int zone_publish_activity=0x7f0301a2;
    public static final int zone_tag_edit_panel=0x7f0301a3;
    /**
     * This is the last entry, at position 420 (0x1a4), so the type holds 421 layouts. 0x7f0301a5
     * would be the next value in sequence, and the 16-bit index leaves room up to 0xffff.
     */
    public static final int zone_zoom_title=0x7f0301a4;
}
