/*
 * Turns play-control bar actions into calls on the audio editor held by AudioClipsController. Play
 * and repeat both find the selected asset by UUID in the edit view model to bound playback to that
 * clip, adjust the controller's start time near the edges, then either play from the position to
 * the end time or pause. Rewind and ffwd move the position by 100 and mark the model modified.
 * Undo and redo pause playback, clear the selection and run the history manager.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import com.huawei.hms.audioeditor.sdk.history.HistoryManager;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

class PlayControlHandler implements DefaultPlayControlView.PlayControlCallback {
    final AudioClipsController controller;

    PlayControlHandler(AudioClipsController controller) {
        this.controller = controller;
    }

    @Override
    public void setRepeatMode(boolean repeat) {
        // Does nothing until EditorObserver has supplied an editor.
        if (controller.getEditor() == null) {
            return;
        }
        // The repeat flag is also stored as the playing flag.
        controller.setPlayingFlag(repeat);
        controller.setRepeatMode(repeat);
        // Looks up the selected clip: its start and end become the loop bounds and the end time,
        // and a position before the clip moves the start time to the clip's start.
        for (int i = 0; i < controller.editViewModel.collectAssets().size(); i++) {
            if (controller.editViewModel.collectAssets().get(i).getUuid()
                    .equals(controller.editViewModel.getSelectedAssetUuidLive().getValue())) {
                controller.setEndTime(controller.editViewModel.collectAssets().get(i).getEndTime());
                controller.setRepeatStartTime(controller.editViewModel.collectAssets().get(i).getStartTime());
                controller.setRepeatEndTime(controller.editViewModel.collectAssets().get(i).getEndTime());
                if (controller.getPosition() < controller.editViewModel.collectAssets().get(i).getStartTime()) {
                    controller.setStartTime(controller.editViewModel.collectAssets().get(i).getStartTime());
                }
                break;
            }
        }
        // Without a selected clip the whole timeline is looped
        if (controller.editViewModel.getSelectedAssetUuidLive().getValue() == null
                || CommonUtils.isBlank(controller.editViewModel.getSelectedAssetUuidLive().getValue())) {
            controller.setRepeatStartTime(controller.getEditor().getTimeLine().getStartTime());
            controller.setRepeatEndTime(controller.getEditor().getTimeLine().getEndTime());
        }
        if (controller.isRepeatMode()) {
            // With fewer than 40 left before the end, the start time resets to 0; for example end
            // 10000 and position 9970 leave 30.
            if (controller.getEndTime() - controller.getPosition() < 40) {
                controller.setStartTime(0L);
            }
            // A position before the timeline start raises the start time to it, and the editor
            // seeks before playTimeLine runs.
            if (controller.getPosition() < controller.getEditor().getTimeLine().getStartTime()) {
                controller.setStartTime(controller.getEditor().getTimeLine().getStartTime());
                controller.getEditor().seekTimeLine(controller.getPosition());
            }
            controller.getEditor().playTimeLine(controller.getPosition(), controller.getEndTime());
        } else {
            controller.getEditor().pauseTimeLine();
        }
        controller.getEditPreviewViewModel().setRepeatState(repeat);
    }

    @Override
    public void applyPlayState(boolean orgPlaying) {
        if (controller.getEditor() == null) {
            return;
        }
        controller.setPlayingFlag(orgPlaying);
        for (int i = 0; i < controller.editViewModel.collectAssets().size(); i++) {
            if (controller.editViewModel.collectAssets().get(i).getUuid()
                    .equals(controller.editViewModel.getSelectedAssetUuidLive().getValue())) {
                controller.setEndTime(controller.editViewModel.collectAssets().get(i).getEndTime());
                // The clip's start is used when the position lies before the clip or past its end.
                if (controller.getPosition() < controller.editViewModel.collectAssets().get(i).getStartTime()
                        || controller.getPosition() > controller.getEndTime()) {
                    controller
                            .setStartTime(controller.editViewModel.collectAssets().get(i).getStartTime());
                }
                break;
            }
        }
        // This branch tests isPlaybackRunning, not the argument.
        if (controller.isPlaybackRunning()) {
            // Within 120 of the end, the start time resets to 0, or to the selected clip's start
            // when that clip is found; for example end 5000 and position 4900 leave 100.
            if (controller.getEndTime() - controller.getPosition() < 120) {
                if (CommonUtils.isBlank(controller.editViewModel.getSelectedAssetUuidLive().getValue())) {
                    controller.setStartTime(0L);
                } else {
                    controller.setStartTime(0L);
                    EditPreviewViewModel previewViewModel = controller.editViewModel;
                    if (previewViewModel.findAssetByUuid(
                        previewViewModel.getSelectedAssetUuidLive().getValue()) != null) {
                        controller.setStartTime(
                            previewViewModel.findAssetByUuid(previewViewModel.getSelectedAssetUuidLive().getValue())
                                .getStartTime());
                    }
                }
            }
            if (controller.getPosition() < controller.getEditor().getTimeLine().getStartTime()) {
                controller.setStartTime(controller.getEditor().getTimeLine().getStartTime());
                controller.getEditor().seekTimeLine(controller.getPosition());
            }
            controller.getEditor().playTimeLine(controller.getPosition(), controller.getEndTime());
        } else {
            // Pausing goes through the activity here, while setRepeatMode pauses the editor
            // directly.
            controller.getActivity().pauseTimeLine();
        }
        controller.getEditPreviewViewModel().setEnabledState(orgPlaying);
    }

    @Override
    public void rewind(long currentTime) {
        // Setting modified makes PlayPositionObserver skip its next label update, so the stepped
        // time stays shown.
        controller.editViewModel.setModified(true);
        // Steps back 100, clamped at 0: 50 becomes -50, then 0.
        currentTime = currentTime - 100;
        if (currentTime <= 0) {
            currentTime = 0;
        }
        controller.setPlayPosition(currentTime);
        controller.getEditPreviewViewModel().setEnabledState(false);
    }

    @Override
    public void ffwd(long currentTime) {
        controller.editViewModel.setModified(true);
        currentTime = currentTime + 100;
        // Steps forward 100, clamped to the end time only when one is known: with end 1000, 950
        // becomes 1050, then 1000; with end 0 there is no cap.
        if (controller.getEndTime() > 0 && currentTime >= controller.getEndTime()) {
            currentTime = controller.getEndTime();
        }
        controller.setPlayPosition(currentTime);
        controller.getEditPreviewViewModel().setEnabledState(false);
    }

    @Override
    public void dispatchUndoRedo(boolean undo) {
        // Pauses and clears the selected asset before the history change; results arrive in
        // UndoCallback or RedoCallback, which reach the controller through this handler.
        controller.pausePlayback();
        controller.editViewModel.setSelectedAssetUuid("");
        HistoryManager historyManager = HistoryManager.getInstance();
        if (undo) {
            historyManager.undo(new UndoCallback(this));
        } else {
            historyManager.redo(new RedoCallback(this));
        }
    }

}
