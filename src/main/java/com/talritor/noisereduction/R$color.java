package com.talritor.noisereduction;

public final class R$color {
    /**
     * The app_ group starts at 2131099684 and has gaps. app_backgroundWindow is 2131099688 but
     * app_black is 2131099690, so a field's number cannot be found by adding one to its
     * neighbour's.
     */
    public static int app_background = 2131099684;
    public static int app_backgroundDialog = 2131099685;
    public static int app_backgroundPrimary = 2131099686;
    public static int app_backgroundSecondary = 2131099687;
    public static int app_backgroundWindow = 2131099688;
    public static int app_black = 2131099690;
    public static int app_colorBlue = 2131099691;
    public static int app_colorDivider = 2131099692;
    public static int app_colorError = 2131099693;
    public static int app_colorPurple = 2131099694;
    public static int app_colorPurpleFive = 2131099695;
    public static int app_colorPurpleFour = 2131099696;
    public static int app_colorPurpleSecond = 2131099697;
    public static int app_colorPurpleThird = 2131099698;
    public static int app_colorRed = 2131099699;
    public static int app_search = 2131099702;
    public static int app_textAccent = 2131099704;
    public static int app_textCoin = 2131099705;
    public static int app_textError = 2131099706;
    public static int app_textHint = 2131099707;
    public static int app_textJin = 2131099708;
    public static int app_textNormal = 2131099709;
    public static int app_textPrimary = 2131099710;
    public static int app_textSecondary = 2131099711;
    public static int app_textTheme = 2131099712;
    public static int app_time_no = 2131099713;
    public static int app_time_yes = 2131099714;
    public static int app_tintPrimary = 2131099715;
    public static int app_translucentDark = 2131099716;
    public static int app_translucentLight = 2131099717;
    public static int app_transparentDark = 2131099718;
    public static int app_transparentLight = 2131099719;
    public static int app_white = 2131099720;
    /**
     * colorAccent starts a separate run at 2131099764, which is 44 above app_white's 2131099720.
     */
    public static int colorAccent = 2131099764;
    public static int colorPrimary = 2131099765;
    public static int colorPrimaryDark = 2131099766;
    public static int colorRed = 2131099767;
    public static int colorRedText = 2131099768;
    public static int colorText66 = 2131099769;
    public static int colorText99 = 2131099770;
    /**
     * The color_ fields take numbers from 2131099771 to 2131099808, with holes such as 2131099777
     * and 2131099781 that no field in this class holds.
     */
    public static int color_00B984 = 2131099771;
    public static int color_04C15F = 2131099772;
    public static int color_0C7FD8 = 2131099773;
    public static int color_0CC68E = 2131099774;
    public static int color_17202D = 2131099775;
    public static int color_1ED29E = 2131099776;
    public static int color_29AB36 = 2131099778;
    public static int color_2A2F37 = 2131099779;
    public static int color_2D48B7 = 2131099780;
    public static int color_56685D = 2131099782;
    public static int color_5F77FE = 2131099783;
    public static int color_707070 = 2131099785;
    public static int color_7C8784 = 2131099786;
    public static int color_9499AC = 2131099788;
    public static int color_9D33FF = 2131099790;
    public static int color_A265FF = 2131099791;
    public static int color_ACACAC = 2131099792;
    public static int color_AEA9A5 = 2131099793;
    public static int color_AFAFAF = 2131099794;
    public static int color_BDF5E6 = 2131099795;
    public static int color_D2FFF3 = 2131099796;
    public static int color_D5D5D5 = 2131099797;
    public static int color_Deyellow = 2131099798;
    public static int color_E7BD80 = 2131099799;
    public static int color_EB9327 = 2131099800;
    public static int color_EEA73D = 2131099801;
    public static int color_F7EDE6 = 2131099802;
    public static int color_FD774A = 2131099803;
    public static int color_FF6393 = 2131099804;
    public static int color_FF8A3B = 2131099806;
    public static int color_FFBB41 = 2131099807;
    public static int color_FFE09E = 2131099808;
    /**
     * hint_color jumps 100 above color_FFE09E, from 2131099808 to 2131099908.
     */
    public static int hint_color = 2131099908;
    /**
     * purple_200 to purple_700 are consecutive, 2131100406 to 2131100408, and tab_color follows at
     * 2131100426.
     */
    public static int purple_200 = 2131100406;
    public static int purple_500 = 2131100407;
    public static int purple_700 = 2131100408;
    public static int tab_color = 2131100426;
    public static int teal_200 = 2131100427;
    public static int teal_700 = 2131100428;
    /**
     * The four transparent_ fields hold consecutive numbers, 2131100448 through 2131100451, in the
     * order of their suffixes.
     */
    public static int transparent_0 = 2131100448;
    public static int transparent_30 = 2131100449;
    public static int transparent_55 = 2131100450;
    public static int transparent_60 = 2131100451;

    private R$color() {}
}
