package com.talritor.noisereduction;

public final class R$styleable {
    /**
     * AlignTextView holds a single element, R$attr.alignOnlyOneLine's 2130968628, which is read at
     * index 0.
     */
    public static int[] AlignTextView = {2130968628};
    public static int AlignTextView_alignOnlyOneLine = 0;
    /**
     * These fields, the arrays included, are not final, so any code can replace an array reference
     * or change its elements.
     */
    public static int[] BidirectionalSeekBar = {
            2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
            2130968685, 2130968686, 2130969476, 2130969477, 2130969478, 2130969759,
            2130969760, 2130969762, 2130969764
    };
    public static int BidirectionalSeekBar_ball_left_drawable = 0;
    public static int BidirectionalSeekBar_ball_left_solid_color = 1;
    public static int BidirectionalSeekBar_ball_left_stroke_color = 2;
    public static int BidirectionalSeekBar_ball_radius_size = 3;
    public static int BidirectionalSeekBar_ball_right_drawable = 4;
    public static int BidirectionalSeekBar_ball_right_solid_color = 5;
    public static int BidirectionalSeekBar_ball_right_stroke_color = 6;
    public static int BidirectionalSeekBar_ball_stroke_size = 7;
    public static int BidirectionalSeekBar_pb_height = 8;
    public static int BidirectionalSeekBar_pb_within_color = 9;
    public static int BidirectionalSeekBar_pb_without_color = 10;
    public static int BidirectionalSeekBar_text_left_num = 11;
    public static int BidirectionalSeekBar_text_min_unit = 12;
    public static int BidirectionalSeekBar_text_right_num = 13;
    public static int BidirectionalSeekBar_text_units = 14;
    /**
     * EasyPickerView lists the seven consecutive epv attribute numbers, so
     * EasyPickerView_epvTextSize at 6 selects 2130969010.
     */
    public static int[] EasyPickerView = {
            2130969004, 2130969005, 2130969006, 2130969007,
            2130969008, 2130969009, 2130969010
    };
    public static int EasyPickerView_epvMaxShowNum = 0;
    public static int EasyPickerView_epvRecycleMode = 1;
    public static int EasyPickerView_epvTextColor = 2;
    public static int EasyPickerView_epvTextMaxScale = 3;
    public static int EasyPickerView_epvTextMinAlpha = 4;
    public static int EasyPickerView_epvTextPadding = 5;
    public static int EasyPickerView_epvTextSize = 6;
    /**
     * RangeSlider has eleven elements. For example, RangeSlider_tickCount at 9 selects 2130969785,
     * the value of R$attr.tickCount, and RangeSlider_values at 10 selects the last element,
     * 2130969844.
     */
    public static int[] RangeSlider = {
            2130969286, 2130969287, 2130969291, 2130969292,
            2130969337, 2130969393, 2130969540, 2130969541,
            2130969780, 2130969785, 2130969844
    };
    public static int RangeSlider_leftThumbDrawable = 0;
    public static int RangeSlider_leftThumbIndex = 1;
    public static int RangeSlider_lineColor = 2;
    public static int RangeSlider_lineHeight = 3;
    public static int RangeSlider_maskColor = 4;
    public static int RangeSlider_minSeparation = 5;
    public static int RangeSlider_rightThumbDrawable = 6;
    public static int RangeSlider_rightThumbIndex = 7;
    public static int RangeSlider_thumbWidth = 8;
    public static int RangeSlider_tickCount = 9;
    public static int RangeSlider_values = 10;

    private R$styleable() {}
}
