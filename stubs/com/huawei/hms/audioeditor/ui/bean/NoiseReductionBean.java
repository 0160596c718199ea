// Stand-in for the audio-editor UI kit's row of the noise-reduction panel com.huawei.hms.audioeditor.ui.bean.NoiseReductionBean
// (the kit can't be had): a name, an icon and the selected state.
package com.huawei.hms.audioeditor.ui.bean;

public class NoiseReductionBean {
    private final String styleName;
    private final int styleIcon;
    private boolean selected;

    public NoiseReductionBean(String styleName, int styleIcon) {
        this.styleName = styleName;
        this.styleIcon = styleIcon;
    }

    public String getStyleName() {
        return styleName;
    }

    public int getStyleIcon() {
        return styleIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
