/*
 * Immutable serializable menu entry holding an int code, an int name value, an int icon value and
 * a path string. Getters exist for all of these except the path.
 */
package com.huawei.hms.audioeditor.ui.bean;

import java.io.Serializable;

public class MenuItemBean implements Serializable {

    private int menuCode;

    private int menuName;

    private int iconResId;

    private String menuPath;

    public MenuItemBean(int menuCode, int menuName, String menuPath, int iconResId) {
        this.menuCode = menuCode;
        this.menuName = menuName;
        this.menuPath = menuPath;
        this.iconResId = iconResId;
    }

    public int getMenuCode() {
        return menuCode;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getMenuName() {
        return menuName;
    }

    @Override
    public String toString() {
        // Prints the code, the name and the path but leaves the icon value out.
        return "MenuItemBean{" +
                "menuCode='" + menuCode + '\'' +
                ", menuName='" + menuName + '\'' +
                ", menuPath='" + menuPath + '\'' +
                '}';
    }
}
