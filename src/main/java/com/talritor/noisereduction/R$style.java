package com.talritor.noisereduction;

public final class R$style {
    /**
     * AnimBottom and AnimLeft are adjacent at 2131951623 and 2131951624, and the eight AppTheme
     * entries run one apart from 2131951630 to 2131951637.
     */
    public static int AnimBottom = 2131951623;
    public static int AnimLeft = 2131951624;
    public static int AppTheme = 2131951630;
    public static int AppTheme_ActionBar = 2131951631;
    public static int AppTheme_ActionBarMenuTextStyle = 2131951632;
    public static int AppTheme_ActionBarStyle = 2131951633;
    public static int AppTheme_ActionBarTitleTextStyle = 2131951634;
    public static int AppTheme_NoActionBar2 = 2131951635;
    public static int AppTheme_ToolBar = 2131951636;
    public static int AppTheme_ToolbarTitleTextStyle = 2131951637;
    public static int BottomDialog_Animation = 2131951906;
    public static int BottomSheetDialog = 2131951907;
    public static int DefaultDialog = 2131951915;
    public static int DialogTheme = 2131951919;
    public static int Dialog_Msg = 2131951920;
    public static int GnEmptyTheme = 2131951932;
    public static int Loading = 2131951934;
    public static int MyCustomTabLayout = 2131951960;
    public static int MyDialog = 2131951961;
    public static int MyDialogStyleBottom = 2131951962;
    public static int MyDialogStyleLeft = 2131951963;
    public static int MyRadioButton = 2131951964;
    public static int RadioButtonStyle = 2131951983;
    public static int SplashTheme = 2131952036;
    public static int TextOverCount = 2131952151;
    public static int Theme_Formatconversion = 2131952182;
    /**
     * The four Theme_MyApplication entries are consecutive, 2131952256 to 2131952259, and
     * Theme_Write follows at 2131952260.
     */
    public static int Theme_MyApplication = 2131952256;
    public static int Theme_MyApplication_AppBarOverlay = 2131952257;
    public static int Theme_MyApplication_NoActionBar = 2131952258;
    public static int Theme_MyApplication_PopupOverlay = 2131952259;
    public static int Theme_Write = 2131952260;
    public static int ToolbarStyle = 2131952361;
    public static int bottomSheetStyleWrapper = 2131952711;
    public static int dialog_bottom_full = 2131952715;
    public static int share_animation = 2131952725;

    private R$style() {}
}
