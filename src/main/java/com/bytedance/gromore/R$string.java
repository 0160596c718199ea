/*
 * Maps string resource names to the int IDs that Android resource lookups such as
 * Resources.getString take, so code can refer to text by field name instead of a raw number. The
 * class holds only static int fields and a private constructor, so callers read the fields
 * directly and never create an instance. No method reads or writes these fields here, and no field
 * depends on another. Within the class, values rise in the same order as the names sort, and all
 * of them share the upper half 0x7f12.
 */
package com.bytedance.gromore;

/**
 * The fields are static but not final, so the Java compiler doesn't treat them as compile-time
 * constants. They can't serve as switch case labels or annotation arguments, and code reads the
 * current value at runtime.
 */
public final class R$string {
    /**
     * The abc_ entries form one unbroken run. It goes from 0x7f120007 to 0x7f12001b at
     * abc_toolbar_collapse_description, one apart each, which gives 0x21 - 0x07 + 1 = 27 values
     * for the 27 names.
     */
    public static int abc_action_bar_home_description = 0x7f120007;
    public static int abc_action_bar_up_description = 0x7f120008;
    public static int abc_action_menu_overflow_description = 0x7f120009;
    public static int abc_action_mode_done = 0x7f12000a;
    public static int abc_activity_chooser_view_see_all = 0x7f12000b;
    public static int abc_activitychooserview_choose_application = 0x7f12000c;
    public static int abc_capital_off = 0x7f12000d;
    public static int abc_capital_on = 0x7f12000e;
    public static int abc_menu_alt_shortcut_label = 0x7f12000f;
    public static int abc_menu_ctrl_shortcut_label = 0x7f120010;
    public static int abc_menu_delete_shortcut_label = 0x7f120011;
    public static int abc_menu_enter_shortcut_label = 0x7f120012;
    public static int abc_menu_function_shortcut_label = 0x7f120013;
    public static int abc_menu_meta_shortcut_label = 0x7f120014;
    public static int abc_menu_shift_shortcut_label = 0x7f120015;
    public static int abc_menu_space_shortcut_label = 0x7f120016;
    public static int abc_menu_sym_shortcut_label = 0x7f120017;
    public static int abc_prepend_shortcut_label = 0x7f120018;
    public static int abc_search_hint = 0x7f120019;
    public static int abc_searchview_description_clear = 0x7f12001a;
    public static int abc_searchview_description_query = 0x7f12001b;
    public static int abc_searchview_description_search = 0x7f12001c;
    public static int abc_searchview_description_submit = 0x7f12001d;
    public static int abc_searchview_description_voice = 0x7f12001e;
    public static int abc_shareactionprovider_share_with = 0x7f12001f;
    public static int abc_shareactionprovider_share_with_application = 0x7f120020;
    public static int abc_toolbar_collapse_description = 0x7f120021;
    /**
     * The values jump here from 0x7f120021 to 0x7f120072, a step of 0x51 (81). Any code that walks
     * IDs by adding one would land on values that aren't declared in this class.
     */
    public static int app_name = 0x7f120072;
    /**
     * The values are spaced unevenly across the single entries from here to tt_00_00. This entry
     * sits at 0x7f120103, and the next ones are 0x7f120178, 0x7f120236 and 0x7f120276.
     */
    public static int common_google_play_services_unknown_issue = 0x7f120103;
    /**
     * live_in_loading and live_in_loading_failed are adjacent, at 0x7f120178 and 0x7f120179. Like
     * every other pair here, they are separate IDs with no numeric relation beyond their order.
     */
    public static int live_in_loading = 0x7f120178;
    public static int live_in_loading_failed = 0x7f120179;
    public static int search_menu_title = 0x7f120236;
    public static int status_bar_notification_info_overflow = 0x7f120276;
    /**
     * The tt_ entries form one unbroken run from 0x7f1202a3 to 0x7f12034d at tt_will_play. That is
     * 0x34d - 0x2a3 + 1 = 171 values, one for each of the 171 tt_ fields in this class. tt_00_00
     * comes first because '0' sorts before any letter.
     */
    public static int tt_00_00 = 0x7f1202a3;
    public static int tt_ad = 0x7f1202a4;
    public static int tt_ad_logo_txt = 0x7f1202a5;
    public static int tt_agg_page_close = 0x7f1202a6;
    public static int tt_app_name = 0x7f1202a7;
    public static int tt_app_privacy_dialog_title = 0x7f1202a8;
    /**
     * The tt_appdownloader_ entries run from 0x7f1202a9 to 0x7f1202d9 without gaps. That gives
     * 0x30 + 1 = 49 values, matching the 49 fields up to tt_appdownloader_wifi_required_title.
     */
    public static int tt_appdownloader_button_cancel_download = 0x7f1202a9;
    public static int tt_appdownloader_button_queue_for_wifi = 0x7f1202aa;
    public static int tt_appdownloader_button_start_now = 0x7f1202ab;
    public static int tt_appdownloader_download_percent = 0x7f1202ac;
    public static int tt_appdownloader_download_remaining = 0x7f1202ad;
    public static int tt_appdownloader_download_unknown_title = 0x7f1202ae;
    public static int tt_appdownloader_duration_hours = 0x7f1202af;
    public static int tt_appdownloader_duration_minutes = 0x7f1202b0;
    public static int tt_appdownloader_duration_seconds = 0x7f1202b1;
    public static int tt_appdownloader_jump_unknown_source = 0x7f1202b2;
    public static int tt_appdownloader_label_cancel = 0x7f1202b3;
    public static int tt_appdownloader_label_cancel_directly = 0x7f1202b4;
    public static int tt_appdownloader_label_ok = 0x7f1202b5;
    public static int tt_appdownloader_label_reserve_wifi = 0x7f1202b6;
    public static int tt_appdownloader_notification_download = 0x7f1202b7;
    public static int tt_appdownloader_notification_download_complete_open = 0x7f1202b8;
    public static int tt_appdownloader_notification_download_complete_with_install = 0x7f1202b9;
    public static int tt_appdownloader_notification_download_complete_without_install = 0x7f1202ba;
    public static int tt_appdownloader_notification_download_continue = 0x7f1202bb;
    public static int tt_appdownloader_notification_download_delete = 0x7f1202bc;
    public static int tt_appdownloader_notification_download_failed = 0x7f1202bd;
    public static int tt_appdownloader_notification_download_install = 0x7f1202be;
    public static int tt_appdownloader_notification_download_open = 0x7f1202bf;
    public static int tt_appdownloader_notification_download_pause = 0x7f1202c0;
    public static int tt_appdownloader_notification_download_restart = 0x7f1202c1;
    public static int tt_appdownloader_notification_download_resume = 0x7f1202c2;
    public static int tt_appdownloader_notification_download_space_failed = 0x7f1202c3;
    public static int tt_appdownloader_notification_download_waiting_net = 0x7f1202c4;
    public static int tt_appdownloader_notification_download_waiting_wifi = 0x7f1202c5;
    public static int tt_appdownloader_notification_downloading = 0x7f1202c6;
    public static int tt_appdownloader_notification_install_finished_open = 0x7f1202c7;
    public static int tt_appdownloader_notification_insufficient_space_error = 0x7f1202c8;
    public static int tt_appdownloader_notification_need_wifi_for_size = 0x7f1202c9;
    public static int tt_appdownloader_notification_no_internet_error = 0x7f1202ca;
    public static int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1202cb;
    public static int tt_appdownloader_notification_paused_in_background = 0x7f1202cc;
    public static int tt_appdownloader_notification_pausing = 0x7f1202cd;
    public static int tt_appdownloader_notification_prepare = 0x7f1202ce;
    public static int tt_appdownloader_notification_request_btn_no = 0x7f1202cf;
    public static int tt_appdownloader_notification_request_btn_yes = 0x7f1202d0;
    public static int tt_appdownloader_notification_request_message = 0x7f1202d1;
    public static int tt_appdownloader_notification_request_title = 0x7f1202d2;
    public static int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1202d3;
    public static int tt_appdownloader_resume_in_wifi = 0x7f1202d4;
    public static int tt_appdownloader_tip = 0x7f1202d5;
    public static int tt_appdownloader_wifi_recommended_body = 0x7f1202d6;
    public static int tt_appdownloader_wifi_recommended_title = 0x7f1202d7;
    public static int tt_appdownloader_wifi_required_body = 0x7f1202d8;
    public static int tt_appdownloader_wifi_required_title = 0x7f1202d9;
    /**
     * tt_application_detail follows the tt_appdownloader_ group because "appd" sorts before
     * "appl". Its value, 0x7f1202da, is one past the group's last entry.
     */
    public static int tt_application_detail = 0x7f1202da;
    public static int tt_auto_play_cancel_text = 0x7f1202db;
    public static int tt_cancel = 0x7f1202dc;
    public static int tt_change_other = 0x7f1202dd;
    public static int tt_click_replay = 0x7f1202de;
    /**
     * tt_comment_num and tt_comment_num_backup are separate resources with consecutive IDs,
     * 0x7f1202df and 0x7f1202e0. A lookup of one never returns the other's text.
     */
    public static int tt_comment_num = 0x7f1202df;
    public static int tt_comment_num_backup = 0x7f1202e0;
    public static int tt_comment_score = 0x7f1202e1;
    public static int tt_common_download_app_detail = 0x7f1202e2;
    public static int tt_common_download_app_privacy = 0x7f1202e3;
    public static int tt_common_download_cancel = 0x7f1202e4;
    public static int tt_confirm_download = 0x7f1202e5;
    public static int tt_confirm_download_have_app_name = 0x7f1202e6;
    public static int tt_dislike_comment_hint = 0x7f1202e7;
    public static int tt_dislike_feedback_repeat = 0x7f1202e8;
    public static int tt_dislike_feedback_success = 0x7f1202e9;
    public static int tt_dislike_header_tv_back = 0x7f1202ea;
    public static int tt_dislike_header_tv_title = 0x7f1202eb;
    public static int tt_dislike_other_suggest = 0x7f1202ec;
    public static int tt_dislike_other_suggest_out = 0x7f1202ed;
    public static int tt_dislike_submit = 0x7f1202ee;
    public static int tt_download = 0x7f1202ef;
    public static int tt_download_finish = 0x7f1202f0;
    public static int tt_ecomm_page_reward_acquire = 0x7f1202f1;
    public static int tt_ecomm_page_reward_slide_tip = 0x7f1202f2;
    public static int tt_ecomm_page_reward_tip = 0x7f1202f3;
    public static int tt_ensure_exit = 0x7f1202f4;
    public static int tt_feedback = 0x7f1202f5;
    public static int tt_full_screen_skip_tx = 0x7f1202f6;
    public static int tt_image_download_apk = 0x7f1202f7;
    public static int tt_install = 0x7f1202f8;
    public static int tt_label_cancel = 0x7f1202f9;
    public static int tt_label_ok = 0x7f1202fa;
    public static int tt_live_back_btn = 0x7f1202fb;
    public static int tt_live_fans_text = 0x7f1202fc;
    public static int tt_live_feed_btn = 0x7f1202fd;
    public static int tt_live_feed_logo = 0x7f1202fe;
    public static int tt_live_finish = 0x7f1202ff;
    public static int tt_live_full_reward_btn = 0x7f120300;
    public static int tt_live_loading_btn = 0x7f120301;
    public static int tt_live_loading_text = 0x7f120302;
    public static int tt_live_watch_text = 0x7f120303;
    public static int tt_logo_cn = 0x7f120304;
    public static int tt_logo_en = 0x7f120305;
    /**
     * The tt_mediation_ entries take 12 consecutive values, from 0x7f120306 to 0x7f120311. They
     * include their own cancel and ok labels, whose IDs differ from tt_label_cancel and
     * tt_label_ok.
     */
    public static int tt_mediation_format_adapter_name = 0x7f120306;
    public static int tt_mediation_format_error_msg = 0x7f120307;
    public static int tt_mediation_format_no_ad_error_msg = 0x7f120308;
    public static int tt_mediation_format_setting_error_msg = 0x7f120309;
    public static int tt_mediation_format_show_success_msg = 0x7f12030a;
    public static int tt_mediation_format_success_msg = 0x7f12030b;
    /**
     * tt_mediation_label_cancel (0x7f12030c) and tt_label_cancel (0x7f1202f9) are distinct IDs,
     * even though they share the "label_cancel" ending. The same holds for the ok labels.
     */
    public static int tt_mediation_label_cancel = 0x7f12030c;
    public static int tt_mediation_label_ok = 0x7f12030d;
    public static int tt_mediation_permission_denied = 0x7f12030e;
    /**
     * These three tt_mediation_request_permission_descript_ IDs are distinct from the three
     * tt_request_permission_descript_ IDs at 0x7f12031f to 0x7f120321. Each set is resolved on its
     * own.
     */
    public static int tt_mediation_request_permission_descript_external_storage = 0x7f12030f;
    public static int tt_mediation_request_permission_descript_location = 0x7f120310;
    public static int tt_mediation_request_permission_descript_read_phone_state = 0x7f120311;
    public static int tt_no_network = 0x7f120312;
    public static int tt_open_app_detail_developer = 0x7f120313;
    public static int tt_open_app_detail_privacy = 0x7f120314;
    public static int tt_open_app_detail_privacy_list = 0x7f120315;
    public static int tt_open_app_name = 0x7f120316;
    public static int tt_open_app_version = 0x7f120317;
    public static int tt_open_landing_page_app_name = 0x7f120318;
    public static int tt_permission_denied = 0x7f120319;
    public static int tt_permission_list = 0x7f12031a;
    public static int tt_privacy_back = 0x7f12031b;
    public static int tt_privacy_policy = 0x7f12031c;
    public static int tt_privacy_start_download = 0x7f12031d;
    public static int tt_quit = 0x7f12031e;
    /**
     * Same name endings as the tt_mediation_request_permission_descript_ entries, but separate
     * IDs.
     */
    public static int tt_request_permission_descript_external_storage = 0x7f12031f;
    public static int tt_request_permission_descript_location = 0x7f120320;
    public static int tt_request_permission_descript_read_phone_state = 0x7f120321;
    public static int tt_retain_tips_message = 0x7f120322;
    public static int tt_reward_auto_jump_live = 0x7f120323;
    public static int tt_reward_empty = 0x7f120324;
    public static int tt_reward_feedback = 0x7f120325;
    public static int tt_reward_full_skip_count_down = 0x7f120326;
    public static int tt_reward_live_dialog_btn_text = 0x7f120327;
    public static int tt_reward_live_dialog_cancel_count_down_text = 0x7f120328;
    public static int tt_reward_live_dialog_cancel_text = 0x7f120329;
    public static int tt_reward_live_grant = 0x7f12032a;
    public static int tt_reward_screen_skip_tx = 0x7f12032b;
    public static int tt_reward_slip_up_lp_tip = 0x7f12032c;
    public static int tt_reward_slip_up_tip = 0x7f12032d;
    public static int tt_reward_slip_up_tip2 = 0x7f12032e;
    public static int tt_slide_up_3d = 0x7f12032f;
    public static int tt_splash_backup_ad_btn = 0x7f120330;
    public static int tt_splash_backup_ad_title = 0x7f120331;
    public static int tt_splash_brush_mask_hint = 0x7f120332;
    public static int tt_splash_brush_mask_title = 0x7f120333;
    public static int tt_splash_click_bar_text = 0x7f120334;
    public static int tt_splash_default_click_shake = 0x7f120335;
    public static int tt_splash_rock_desc = 0x7f120336;
    public static int tt_splash_rock_text = 0x7f120337;
    public static int tt_splash_rock_top = 0x7f120338;
    public static int tt_splash_rock_top_text = 0x7f120339;
    public static int tt_splash_skip_tv_text = 0x7f12033a;
    public static int tt_splash_wriggle_text = 0x7f12033b;
    public static int tt_splash_wriggle_top_text = 0x7f12033c;
    public static int tt_splash_wriggle_top_text_style_17 = 0x7f12033d;
    public static int tt_text_privacy_app_version = 0x7f12033e;
    public static int tt_text_privacy_development = 0x7f12033f;
    public static int tt_tip = 0x7f120340;
    public static int tt_unlike = 0x7f120341;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three separate IDs,
     * 0x7f120342 to 0x7f120344. They are ordered by plain string comparison, so a shorter prefix
     * comes first.
     */
    public static int tt_video_bytesize = 0x7f120342;
    public static int tt_video_bytesize_M = 0x7f120343;
    public static int tt_video_bytesize_MB = 0x7f120344;
    public static int tt_video_continue_play = 0x7f120345;
    public static int tt_video_dial_phone = 0x7f120346;
    public static int tt_video_dial_replay = 0x7f120347;
    public static int tt_video_download_apk = 0x7f120348;
    public static int tt_video_mobile_go_detail = 0x7f120349;
    public static int tt_video_retry_des_txt = 0x7f12034a;
    public static int tt_video_without_wifi_tips = 0x7f12034b;
    public static int tt_web_title_default = 0x7f12034c;
    /**
     * tt_will_play, at 0x7f12034d, is the highest value in the class and ends both the tt_ run and
     * the whole table.
     */
    public static int tt_will_play = 0x7f12034d;

    /**
     * The private constructor stops code outside this class from creating an instance, so the
     * class serves only as a holder for its static fields.
     */
    private R$string() {
    }
}
