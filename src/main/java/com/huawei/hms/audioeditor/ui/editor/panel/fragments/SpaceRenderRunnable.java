/*
 * Carries a three-axis position into the spatial rendering panel as a Runnable. Type 0 refreshes
 * the position views and any other value applies the position.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

public final class SpaceRenderRunnable implements Runnable {
    public final int type;
    public final AudioSpaceRenderPanelFragment fragment;
    public final float x;
    public final float y;
    public final float z;
    /**
     * The argument order is x, y, z and then type, with the type last, unlike the other listeners
     * in this package.
     */
    public SpaceRenderRunnable(AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment, float f, float f2, float f3, int i) {
        this.type = i;
        this.fragment = audioSpaceRenderPanelFragment;
        this.x = f;
        this.y = f2;
        this.z = f3;
    }
    @Override
    public final void run() {
        int i = this.type;
        float f = this.x;
        AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment = this.fragment;
        float f2 = this.z;
        // The locals are read in a shuffled order but passed on as x, y, z, so both handlers get
        // the coordinates in constructor order.
        float f3 = this.y;
        switch (i) {
            case 0:
                AudioSpaceRenderPanelFragment.updatePositionViews(audioSpaceRenderPanelFragment, f, f3, f2);
                break;
            default:
                AudioSpaceRenderPanelFragment.applyPosition(audioSpaceRenderPanelFragment, f, f3, f2);
                break;
        }
    }
}
