/*
 * Holds int identifiers for animation resources in public static, non-final fields. A private
 * constructor allows no instances, so callers read the fields through the class name.
 */
package com.talritor.noisereduction;

public final class R$anim {
    public static int activity_in = 2130771980;
    public static int dialog_enter = 2130772012;
    public static int dialog_exit = 2130772013;
    public static int dialog_in = 2130772014;
    public static int dialog_out = 2130772015;
    public static int push_bottom_in = 2130772043;
    public static int push_buttom_out = 2130772044;
    public static int push_left_in = 2130772045;
    public static int push_left_out = 2130772046;

    private R$anim() {}
}
