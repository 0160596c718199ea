package com.talritor.noisereduction;

public final class R$mipmap {
    /**
     * The first run has no gaps: background_gray_line at 2131623936 through left_music at
     * 2131624049, 114 fields in all.
     */
    public static int background_gray_line = 2131623936;
    public static int background_orange = 2131623937;
    /**
     * background_gray_line and background_orange_line share names with R$drawable fields but hold
     * 2131623936 and 2131623938 here instead of 2131230857 and 2131230858.
     */
    public static int background_orange_line = 2131623938;
    public static int bg_audio_bule = 2131623939;
    public static int bg_comment_02 = 2131623940;
    public static int bg_comment_03 = 2131623941;
    public static int bg_dialog = 2131623942;
    public static int bg_login = 2131623943;
    public static int bg_preson = 2131623944;
    public static int bg_sper = 2131623945;
    public static int bg_task = 2131623946;
    public static int bg_vip_go = 2131623947;
    public static int bg_vip_go_02 = 2131623948;
    public static int check_no = 2131623949;
    public static int check_no_02 = 2131623950;
    public static int check_yes = 2131623951;
    public static int daoxu = 2131623952;
    public static int empty_view = 2131623953;
    public static int home_edit = 2131623954;
    /**
     * The ic_ fields alone span 2131623955 (ic_add) to 2131624038 (ic_zt_blue), each one above the
     * field before it.
     */
    public static int ic_add = 2131623955;
    public static int ic_add_file = 2131623956;
    public static int ic_app = 2131623957;
    public static int ic_audio_bg = 2131623958;
    public static int ic_audio_play = 2131623959;
    public static int ic_audio_stop = 2131623960;
    public static int ic_check_02 = 2131623961;
    public static int ic_close = 2131623962;
    public static int ic_del = 2131623963;
    public static int ic_delet = 2131623964;
    public static int ic_down = 2131623965;
    public static int ic_edt = 2131623966;
    public static int ic_exc_img = 2131623967;
    public static int ic_excel = 2131623968;
    public static int ic_fenx = 2131623969;
    public static int ic_file = 2131623970;
    public static int ic_file_blue = 2131623971;
    public static int ic_file_selet = 2131623972;
    public static int ic_folder = 2131623973;
    public static int ic_help = 2131623974;
    public static int ic_home_vip = 2131623975;
    public static int ic_ht = 2131623976;
    public static int ic_img = 2131623977;
    public static int ic_item = 2131623978;
    public static int ic_item_02 = 2131623979;
    public static int ic_item_bg = 2131623980;
    public static int ic_kj_blue = 2131623981;
    public static int ic_kt_blue = 2131623982;
    public static int ic_launcher = 2131623983;
    public static int ic_launcher_round = 2131623984;
    public static int ic_left = 2131623985;
    public static int ic_login = 2131623986;
    public static int ic_main_audio_step = 2131623987;
    public static int ic_main_stereo = 2131623988;
    public static int ic_main_stereo_separation = 2131623989;
    public static int ic_main_stereo_synthesis = 2131623990;
    public static int ic_main_video_step = 2131623991;
    /**
     * ic_man_tab_01 to ic_man_tab_06 hold six consecutive numbers, 2131623992 to 2131623997.
     */
    public static int ic_man_tab_01 = 2131623992;
    public static int ic_man_tab_02 = 2131623993;
    public static int ic_man_tab_03 = 2131623994;
    public static int ic_man_tab_04 = 2131623995;
    public static int ic_man_tab_05 = 2131623996;
    public static int ic_man_tab_06 = 2131623997;
    public static int ic_next = 2131623998;
    public static int ic_no_check_02 = 2131623999;
    /**
     * ic_paly_del, ic_paly_fx and ic_paly_rname are 2131624000 to 2131624002, directly before
     * ic_play at 2131624003.
     */
    public static int ic_paly_del = 2131624000;
    public static int ic_paly_fx = 2131624001;
    public static int ic_paly_rname = 2131624002;
    public static int ic_play = 2131624003;
    public static int ic_play_blue = 2131624004;
    public static int ic_play_green = 2131624005;
    public static int ic_ppt = 2131624006;
    public static int ic_preson = 2131624007;
    public static int ic_qq = 2131624008;
    public static int ic_raname = 2131624009;
    public static int ic_return_white = 2131624010;
    public static int ic_right = 2131624011;
    public static int ic_seach = 2131624012;
    public static int ic_setting = 2131624013;
    public static int ic_shanchu = 2131624014;
    public static int ic_sign = 2131624015;
    public static int ic_sort_jiang = 2131624016;
    public static int ic_sort_sheng = 2131624017;
    public static int ic_up = 2131624018;
    /**
     * The ic_video_ fields run from 2131624019 to 2131624031 without gaps.
     */
    public static int ic_video_add_audio = 2131624019;
    public static int ic_video_audio = 2131624020;
    public static int ic_video_cut_size = 2131624021;
    public static int ic_video_cut_time = 2131624022;
    public static int ic_video_format = 2131624023;
    public static int ic_video_frame_extraction = 2131624024;
    public static int ic_video_gif = 2131624025;
    public static int ic_video_m3u8 = 2131624026;
    public static int ic_video_ratate = 2131624027;
    public static int ic_video_step = 2131624028;
    public static int ic_video_vol = 2131624029;
    public static int ic_video_xy = 2131624030;
    public static int ic_video_zip = 2131624031;
    public static int ic_vip_bg = 2131624032;
    public static int ic_vip_title = 2131624033;
    public static int ic_word = 2131624034;
    public static int ic_work_file = 2131624035;
    public static int ic_wx = 2131624036;
    public static int ic_zt = 2131624037;
    public static int ic_zt_blue = 2131624038;
    public static int icmain_audio_coding = 2131624039;
    /**
     * The icon_ fields follow icmain_audio_coding's 2131624039 directly, taking 2131624040 to
     * 2131624046.
     */
    public static int icon_close = 2131624040;
    public static int icon_cursor = 2131624041;
    public static int icon_cursor_02 = 2131624042;
    public static int icon_free = 2131624043;
    public static int icon_honor = 2131624044;
    public static int icon_thumb = 2131624045;
    public static int icon_thumb_02 = 2131624046;
    /**
     * item_bg is 2131624047 here and 2131231074 in R$drawable; the class in the reference decides
     * which one is used.
     */
    public static int item_bg = 2131624047;
    public static int iv_bg = 2131624048;
    public static int left_music = 2131624049;
    /**
     * lock_close at 2131624052 is three above left_music's 2131624049, because no field in this
     * class holds 2131624050 or 2131624051. It starts the second run of consecutive values, which
     * ends at right_music's 2131624073.
     */
    public static int lock_close = 2131624052;
    public static int lock_open = 2131624053;
    public static int main_bg = 2131624054;
    public static int main_bg_02 = 2131624055;
    public static int main_bg_vip = 2131624056;
    public static int main_list_sort = 2131624057;
    /**
     * main_tab_01 to main_tab_04 are 2131624058 to 2131624061.
     */
    public static int main_tab_01 = 2131624058;
    public static int main_tab_02 = 2131624059;
    public static int main_tab_03 = 2131624060;
    public static int main_tab_04 = 2131624061;
    public static int muan_bg_bottm = 2131624062;
    public static int music_img = 2131624063;
    public static int my_yonghu = 2131624064;
    public static int person_src = 2131624065;
    public static int qq_share = 2131624066;
    public static int qq_zone = 2131624067;
    /**
     * The five record_ fields are consecutive, 2131624068 to 2131624072.
     */
    public static int record_pause = 2131624068;
    public static int record_play = 2131624069;
    public static int record_restart = 2131624070;
    public static int record_start = 2131624071;
    public static int record_stop = 2131624072;
    public static int right_music = 2131624073;
    /**
     * search_l at 2131624081 is eight above right_music's 2131624073, skipping seven numbers. From
     * here, values again rise by one up to wx_share at 2131624109.
     */
    public static int search_l = 2131624081;
    public static int spalsh_bg = 2131624082;
    public static int spalsh_icon = 2131624083;
    public static int spalsh_txt = 2131624084;
    public static int time_add = 2131624085;
    public static int time_reduce = 2131624086;
    public static int video_thumbnail = 2131624087;
    public static int vip_alipay = 2131624088;
    public static int vip_bg = 2131624089;
    /**
     * vip_bottm is 2131624090 here and 2131231405 in R$drawable.
     */
    public static int vip_bottm = 2131624090;
    public static int vip_close = 2131624091;
    public static int vip_hot = 2131624092;
    public static int vip_ic = 2131624093;
    public static int vip_icon = 2131624094;
    /**
     * vip_selected and vip_selected02 are adjacent at 2131624095 and 2131624096, as are
     * vip_unselect and vip_unselect02 at 2131624105 and 2131624106.
     */
    public static int vip_selected = 2131624095;
    public static int vip_selected02 = 2131624096;
    /**
     * vip_tab_01 to vip_tab_08 hold 2131624097 to 2131624104, so vip_tab_N is 2131624096 plus N.
     */
    public static int vip_tab_01 = 2131624097;
    public static int vip_tab_02 = 2131624098;
    public static int vip_tab_03 = 2131624099;
    public static int vip_tab_04 = 2131624100;
    public static int vip_tab_05 = 2131624101;
    public static int vip_tab_06 = 2131624102;
    public static int vip_tab_07 = 2131624103;
    public static int vip_tab_08 = 2131624104;
    public static int vip_unselect = 2131624105;
    public static int vip_unselect02 = 2131624106;
    public static int vip_wechat = 2131624107;
    public static int wx_pyq = 2131624108;
    public static int wx_share = 2131624109;

    /**
     * The private constructor means nothing outside the class can create an instance, which leaves
     * only static reads and writes of the fields.
     */
    private R$mipmap() {}
}
