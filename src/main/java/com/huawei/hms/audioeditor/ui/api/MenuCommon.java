/*
 * Defines the integer codes for menu entries in the audio editor. Codes in the 100 series carry
 * the MAIN_MENU prefix and codes in the 200 series carry the EDIT_MENU prefix, so the hundreds
 * digit tells the two groups apart.
 */
package com.huawei.hms.audioeditor.ui.api;

import com.huawei.hms.audioeditor.ui.common.utils.KeepOriginal;

/**
 * MenuCommon for audio editing
 */
@KeepOriginal
public class MenuCommon {

    /**
     * Main-menu codes run consecutively from 100 to 104, five in all.
     */
    public static final int MAIN_MENU_ADD_AUDIO_CODE = 100;
    public static final int MAIN_MENU_AUDIO_RECORDER_CODE = 101;
    public static final int MAIN_MENU_ADD_SOUND_EFFECTS_CODE = 102;
    public static final int MAIN_MENU_TEXT_TO_SPEECH_CODE = 103;
    public static final int MAIN_MENU_PIECE_CODE = 104;

    /**
     * Edit-menu codes run consecutively from 200 to 212, thirteen in all.
     */
    public static final int EDIT_MENU_SPLIT_CODE = 200;
    public static final int EDIT_MENU_DEL_CODE = 201;
    public static final int EDIT_MENU_VOLUME2_CODE = 202;
    public static final int EDIT_MENU_VOLUME_SPEED_CODE = 203;
    public static final int EDIT_MENU_BALANCE_CODE = 204;
    public static final int EDIT_MENU_FADE_IN_OUT_CODE = 205;
    public static final int EDIT_MENU_COPY_CODE = 206;
    public static final int EDIT_MENU_CHANGE_VOICE_CODE = 207;
    public static final int EDIT_MENU_SPATIAL_ORIENTATION_CODE = 208;
    public static final int EDIT_MENU_SEGREGATED_CODE = 209;
    public static final int EDIT_MENU_VOICE_SEGREGATED_CODE = 210;
    public static final int EDIT_MENU_EFFECT_CODE = 211;
    public static final int EDIT_MENU_REMIX_CODE = 212;
}
