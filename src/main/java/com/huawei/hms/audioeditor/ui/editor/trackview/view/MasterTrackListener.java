/*
 * Empty marker interface, accepted by WaveMasterTrackView.setListener.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

public interface MasterTrackListener {}
