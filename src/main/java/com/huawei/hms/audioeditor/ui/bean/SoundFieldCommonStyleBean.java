/*
 * Describes one sound-field style choice in a list: a name, an int icon value, an adjustable
 * strength and a selection flag that the list toggles.
 */
package com.huawei.hms.audioeditor.ui.bean;

public class SoundFieldCommonStyleBean {

    private int styleIcon;

    private int strength;

    private String styleName;

    private boolean selected;

    private String styleId;
    private String styleIconPath;

    /**
     * Leaves every field at its default: null strings, zero ints and not selected.
     */
    public SoundFieldCommonStyleBean() {
    }

    public SoundFieldCommonStyleBean(String styleName, int styleIcon, int strength, boolean selected) {
        this.styleName = styleName;
        this.styleIcon = styleIcon;
        this.strength = strength;
        this.selected = selected;
    }

    public int getStyleIcon() {
        return styleIcon;
    }

    public int getStrength() {
        return strength;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getStyleName() {
        return styleName;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setStrength(int strength) {
        this.strength = strength;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Lists the id, the name, the icon and the icon path, but not the strength or the
        // selection flag.
        return "SoundFieldCommonStyleBean{" +
                "id='" + styleId + '\'' +
                ", styleName='" + styleName + '\'' +
                ", styleIcon=" + styleIcon +
                ", styleIconPath='" + styleIconPath + '\'' +
                '}';
    }
}
