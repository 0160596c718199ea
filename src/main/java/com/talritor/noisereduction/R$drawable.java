package com.talritor.noisereduction;

public final class R$drawable {
    /**
     * background_gray_line, background_orange_line and item_bg also exist in R$mipmap with other
     * numbers, for example 2131230857 here against 2131623936 there. The class named in a
     * reference therefore decides which resource is meant.
     */
    public static int background_gray_line = 2131230857;
    public static int background_orange_line = 2131230858;
    public static int background_red_top = 2131230859;
    public static int background_splash = 2131230860;
    public static int background_write_fillet_top = 2131230861;
    /**
     * The baseline_ fields run without gaps from 2131230862 to 2131230872.
     */
    public static int baseline_add_24 = 2131230862;
    public static int baseline_add_circle_outline_24 = 2131230863;
    public static int baseline_arrow_back_24 = 2131230864;
    public static int baseline_arrow_forward_ios_24 = 2131230865;
    public static int baseline_check_box_24 = 2131230866;
    public static int baseline_check_box_25 = 2131230867;
    public static int baseline_close_24 = 2131230868;
    public static int baseline_delete_outline_24 = 2131230869;
    public static int baseline_expand_less_24 = 2131230870;
    public static int baseline_expand_more_24 = 2131230871;
    public static int baseline_remove_circle_outline_24 = 2131230872;
    public static int bg_check = 2131230874;
    public static int bg_check_no = 2131230875;
    public static int bg_checkbox = 2131230876;
    public static int bg_circel_down_witle = 2131230877;
    public static int bg_circel_top_witle = 2131230878;
    /**
     * The bg_circle fields are numbered one apart, from 2131230879 to 2131230891, so bg_circle_14
     * comes directly after bg_circle_12 at 2131230890.
     */
    public static int bg_circle = 2131230879;
    public static int bg_circle_02 = 2131230880;
    public static int bg_circle_03 = 2131230881;
    public static int bg_circle_04 = 2131230882;
    public static int bg_circle_05 = 2131230883;
    public static int bg_circle_06 = 2131230884;
    public static int bg_circle_07 = 2131230885;
    public static int bg_circle_08 = 2131230886;
    public static int bg_circle_09 = 2131230887;
    public static int bg_circle_10 = 2131230888;
    public static int bg_circle_11 = 2131230889;
    public static int bg_circle_12 = 2131230890;
    public static int bg_circle_14 = 2131230891;
    public static int bg_commer = 2131230892;
    public static int bg_qq = 2131230895;
    public static int bg_video_play = 2131230900;
    public static int bg_vip_btn = 2131230901;
    public static int bg_vip_selected = 2131230902;
    public static int bg_vip_selected_no = 2131230903;
    public static int bg_vip_set = 2131230904;
    public static int bottom_bg = 2131230905;
    public static int btn_bg = 2131230906;
    public static int btn_bg_02 = 2131230907;
    public static int btn_dialog_vip = 2131230912;
    public static int btn_dialog_vip_02 = 2131230913;
    public static int btn_dialog_vip_03 = 2131230914;
    public static int btn_no_bg = 2131230915;
    public static int check_bg = 2131230922;
    public static int cun_bg_2 = 2131230943;
    public static int deletle_cb = 2131230944;
    public static int dia_bg = 2131230950;
    public static int dialog_bg = 2131230951;
    public static int edittext_bg = 2131230953;
    public static int flag_list_item_bg = 2131230957;
    /**
     * home_bottom here is 2131230962, while R$layout.home_bottom is 2131493056; the names match
     * but the numbers differ.
     */
    public static int home_bottom = 2131230962;
    public static int home_bottom_02 = 2131230963;
    public static int ic_baseline_help_outline_24 = 2131230969;
    public static int ic_launcher_background = 2131230986;
    public static int ic_launcher_foreground = 2131230987;
    /**
     * img_right at 2131231072 follows ic_launcher_foreground's 2131230987 after a gap of 85, one
     * example of why a value cannot be computed from its neighbour.
     */
    public static int img_right = 2131231072;
    public static int item_bg = 2131231074;
    public static int line_shape = 2131231127;
    public static int list_bg = 2131231128;
    public static int main_tab_bg = 2131231139;
    /**
     * mian_tab_01 to mian_tab_05 hold the consecutive numbers 2131231151 to 2131231155.
     */
    public static int mian_tab_01 = 2131231151;
    public static int mian_tab_02 = 2131231152;
    public static int mian_tab_03 = 2131231153;
    public static int mian_tab_04 = 2131231154;
    public static int mian_tab_05 = 2131231155;
    public static int my_radio_button = 2131231172;
    public static int person_vip_bg = 2131231191;
    public static int radio_btn_selector = 2131231193;
    public static int radiobutton_background = 2131231194;
    public static int selector_bg_color = 2131231206;
    public static int selector_bg_color_02 = 2131231207;
    public static int selector_check = 2131231208;
    public static int selector_text_color = 2131231209;
    public static int selector_text_color_02 = 2131231210;
    public static int shape_seekbar_video_player_white = 2131231212;
    public static int shape_seekbar_video_player_white_02 = 2131231213;
    public static int shape_thumb_seekbar_video_player_black = 2131231214;
    public static int shape_thumb_seekbar_video_player_green = 2131231215;
    public static int splash_bg = 2131231220;
    public static int tab_background_selected = 2131231225;
    public static int tab_background_unselected = 2131231226;
    public static int task_jf = 2131231227;
    public static int text_select = 2131231231;
    /**
     * vip_bottm here is 2131231405, while R$mipmap.vip_bottm is 2131624090.
     */
    public static int vip_bottm = 2131231405;
    public static int vip_dialog_top = 2131231406;
    public static int vip_top = 2131231407;

    /**
     * The private constructor means the class only groups static fields and cannot be instantiated
     * from outside.
     */
    private R$drawable() {}
}
