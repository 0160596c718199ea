package com.talritor.noisereduction;

public final class R$attr {
    public static int alignOnlyOneLine = 2130968628;
    public static int ball_left_drawable = 2130968679;
    public static int ball_left_solid_color = 2130968680;
    public static int ball_left_stroke_color = 2130968681;
    public static int ball_radius_size = 2130968682;
    public static int ball_right_drawable = 2130968683;
    public static int ball_right_solid_color = 2130968684;
    public static int ball_right_stroke_color = 2130968685;
    public static int ball_stroke_size = 2130968686;
    /**
     * These seven epv fields hold the consecutive numbers 2130969004 to 2130969010, which form
     * R$styleable.EasyPickerView in the same order.
     */
    public static int epvMaxShowNum = 2130969004;
    public static int epvRecycleMode = 2130969005;
    public static int epvTextColor = 2130969006;
    public static int epvTextMaxScale = 2130969007;
    public static int epvTextMinAlpha = 2130969008;
    public static int epvTextPadding = 2130969009;
    public static int epvTextSize = 2130969010;
    /**
     * The leftThumb, line, mask, rightThumb, thumbWidth and tickCount fields appear again in
     * R$styleable.RangeSlider, in this order, at indexes 0 to 4 and 6 to 9.
     */
    public static int leftThumbDrawable = 2130969286;
    public static int leftThumbIndex = 2130969287;
    public static int lineColor = 2130969291;
    public static int lineHeight = 2130969292;
    public static int maskColor = 2130969337;
    public static int pb_height = 2130969476;
    public static int pb_within_color = 2130969477;
    public static int pb_without_color = 2130969478;
    public static int rightThumbDrawable = 2130969540;
    public static int rightThumbIndex = 2130969541;
    public static int text_left_num = 2130969759;
    public static int text_min_unit = 2130969760;
    public static int text_right_num = 2130969762;
    public static int text_units = 2130969764;
    public static int thumbWidth = 2130969780;
    public static int tickCount = 2130969785;

    private R$attr() {}
}
