package com.talritor.noisereduction;

/**
 * Menu resource IDs.
 */
public final class R$menu {
    public static int menu_main = 2131558400;
    public static int menu_select_file = 2131558401;

    private R$menu() {}
}
