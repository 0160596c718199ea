package com.talritor.noisereduction;

public final class R$layout {
    /**
     * The activity_ entries are consecutive except between activity_main at 2131492922 and
     * activity_pay_vip at 2131492925, where two numbers are skipped.
     */
    public static int activity_agreement = 2131492909;
    public static int activity_audio_coding = 2131492910;
    public static int activity_audio_list2 = 2131492911;
    public static int activity_audio_list_multiple = 2131492912;
    public static int activity_audio_merge = 2131492913;
    public static int activity_audio_noise_reduction = 2131492914;
    public static int activity_audio_play = 2131492915;
    public static int activity_audio_step = 2131492916;
    public static int activity_audioshow = 2131492917;
    public static int activity_complain = 2131492918;
    public static int activity_feed_back = 2131492919;
    public static int activity_home = 2131492920;
    public static int activity_login = 2131492921;
    public static int activity_main = 2131492922;
    public static int activity_pay_vip = 2131492925;
    public static int activity_person_list = 2131492926;
    public static int activity_phone_file_list = 2131492927;
    public static int activity_problem = 2131492928;
    public static int activity_splash = 2131492929;
    public static int activity_stereo_synthesis = 2131492930;
    public static int activity_surrounding_sound = 2131492931;
    public static int activity_third_party = 2131492932;
    public static int activity_video_add_audio = 2131492933;
    public static int activity_video_batch_extract_audio = 2131492934;
    public static int activity_video_cut_time = 2131492935;
    public static int activity_video_extractaudio = 2131492936;
    public static int activity_video_format = 2131492937;
    public static int activity_video_list = 2131492938;
    public static int activity_video_noise_reduction = 2131492939;
    public static int activity_video_play = 2131492940;
    public static int activity_video_step = 2131492941;
    public static int activity_videoshow = 2131492942;
    /**
     * b_emty and bit_dialog are 2131492974 and 2131492975, which is 32 and 33 above
     * activity_videoshow's 2131492942.
     */
    public static int b_emty = 2131492974;
    public static int bit_dialog = 2131492975;
    /**
     * The dialog_ entries are consecutive from 2131492995 to 2131493015, and empty and
     * file_cover_dialog continue the run at 2131493016 and 2131493017.
     */
    public static int dialog_add_audio_type = 2131492995;
    public static int dialog_audio_share = 2131492996;
    public static int dialog_bottom = 2131492997;
    public static int dialog_comment = 2131492998;
    public static int dialog_confirm = 2131492999;
    public static int dialog_edithome = 2131493000;
    public static int dialog_fade = 2131493001;
    public static int dialog_favorable_comment = 2131493002;
    public static int dialog_hint = 2131493003;
    public static int dialog_integral = 2131493004;
    public static int dialog_load = 2131493005;
    public static int dialog_music_acquisition = 2131493006;
    public static int dialog_rename = 2131493007;
    public static int dialog_secrecy = 2131493008;
    public static int dialog_selected_bottom = 2131493009;
    public static int dialog_set_content = 2131493010;
    public static int dialog_share = 2131493011;
    public static int dialog_time = 2131493012;
    public static int dialog_type_bottom = 2131493013;
    public static int dialog_video_check = 2131493014;
    public static int dialog_vol = 2131493015;
    public static int empty = 2131493016;
    public static int file_cover_dialog = 2131493017;
    public static int format_item_lay = 2131493019;
    public static int fragment_folder_list = 2131493050;
    public static int fragment_media_list = 2131493051;
    public static int fragment_work = 2131493054;
    public static int frame_dialog = 2131493055;
    /**
     * home_bottom is 2131493056 here and 2131230962 in R$drawable, so the same name gives a
     * different number depending on the class.
     */
    public static int home_bottom = 2131493056;
    public static int img_activity = 2131493057;
    /**
     * item_audio to item_video_work run without gaps from 2131493058 to 2131493073.
     */
    public static int item_audio = 2131493058;
    public static int item_audio_merge = 2131493059;
    public static int item_audio_merge_02 = 2131493060;
    public static int item_audio_work = 2131493061;
    public static int item_clips = 2131493062;
    public static int item_edit_view = 2131493063;
    public static int item_file_02 = 2131493064;
    public static int item_folder = 2131493065;
    public static int item_price_list = 2131493066;
    public static int item_selet_list = 2131493067;
    public static int item_video = 2131493068;
    public static int item_video_02 = 2131493069;
    public static int item_video_extract_image = 2131493070;
    public static int item_video_format = 2131493071;
    public static int item_video_multi = 2131493072;
    public static int item_video_work = 2131493073;
    /**
     * my_layout and the four dialogs after it are spaced irregularly: 2131493130, 2131493141,
     * 2131493144, 2131493149 and 2131493150.
     */
    public static int my_layout = 2131493130;
    public static int resoution_dialog = 2131493141;
    public static int sampling_rate_dialog = 2131493144;
    public static int sort_dialog = 2131493149;
    public static int sort_dialog_02 = 2131493150;

    /**
     * The private constructor stops instances being made outside the class, so the fields are
     * reached only statically.
     */
    private R$layout() {}
}
