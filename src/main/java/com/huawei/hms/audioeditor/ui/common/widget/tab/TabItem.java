/*
 * Holds the mutable display data for one tab: its label, colors, text sizes, font family and
 * horizontal padding, plus a selected flag that TabTop keeps up to date. Color is left generic
 * because TabTop accepts either a color string or an Integer color value, and a text size of 0
 * keeps TabTop's default size.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

/**
 * Data describing a single tab.
 */
public class TabItem<Color> {

    public String text;
    public boolean selected;
    public boolean highlighted;
    public Color normalColor;
    public Color selectedColor;
    public int normalTextSize;
    public int selectedTextSize;
    public String fontFamily = "Helvetica";
    public int paddingStart;
    public int paddingEnd;

    public TabItem(String text, boolean highlighted, Color normalColor, Color selectedColor, int normalTextSize, int selectedTextSize, int paddingStart, int paddingEnd) {
        this.text = text;
        this.highlighted = highlighted;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.normalTextSize = normalTextSize;
        this.selectedTextSize = selectedTextSize;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }
}
