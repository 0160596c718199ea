/*
 * Receives text-to-speech dubbing engine callbacks for AudioTextToSpeechPanelFragment and turns
 * them into file output and panel UI changes. Each audio chunk of a task is written to a per-task
 * ".pcm" path, and event id 7 either deletes that file or converts it to WAV and adds it to the
 * view model. UI work is posted to the activity's UI thread as runnables, and the public static
 * handle methods give those runnables access to the private UI helpers. All views and shared
 * lists, such as the speaker list and the selected type, belong to the fragment.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingAudioInfo;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.AiDubbingSpeakerBean;
import com.huawei.hms.audioeditor.ui.common.utils.AudioConverter;
import com.huawei.hms.audioeditor.ui.common.utils.AudioFileWriter;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

import java.util.List;

class AiDubbingCallback implements HAEAiDubbingCallback {
    /**
     * Every view, list and setting this callback touches is reached through this fragment; the
     * callback keeps no state of its own.
     */
    final AudioTextToSpeechPanelFragment fragment;

    public static void handleDubbingStart(AiDubbingCallback callback) {
        callback.showGenerating();
    }

    public static void handleDubbingError(AiDubbingCallback callback, HAEAiDubbingError error) {
        callback.showError(error);
    }

    @Override
    public void onRangeStart(String s, int i, int i1) {

    }

    @Override
    public void onAudioAvailable(String TaskId, HAEAiDubbingAudioInfo audioInfo,
        int percent, Pair<Integer, Integer> pos, Bundle bundle) {
        // Uses the same path helper, task id and ".pcm" suffix as onEvent, so the chunks written
        // here are the file that the event-7 branch later deletes or converts.
        String mpath = CommonUtils.getAiDubbingFilePath(TaskId, ".pcm", fragment.getContext());
        AudioFileWriter.write(audioInfo.getAudioData(),mpath, true);
    }

    @Override
    public void onError(String TaskId, HAEAiDubbingError error) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the error arrives.
        fragment.requireActivity().runOnUiThread(new PanelUiRunnable(0, this, error));
    }

    @Override
    public void onWarn(String s, HAEAiDubbingWarn haeAiDubbingWarn) {

    }

    @Override
    public void onEvent(String taskId, int eventId, Bundle bundle) {
        if (eventId == 7) {
            // If the bundle has no "interrupted" key, the default is false, so the file is kept
            // and may be converted.
            boolean interrupted = bundle.getBoolean("interrupted", false);
            String mpath = CommonUtils.getAiDubbingFilePath(taskId, ".pcm",
                fragment.getContext());
            if (interrupted) {
                // The partial PCM file of an interrupted task is removed, and the !interrupted
                // check below skips conversion for it.
                AudioFileWriter.delete(mpath);
            }
            // When the fragment is not in the playing state, the PCM file is left on disk and is
            // not converted or added.
            if (fragment.isKeepPlaying()) { //播放状态
                if (!interrupted) {
                    fragment.getDubbingEngine().stop();
                    String newPath =
                        CommonUtils.getAiDubbingFilePath(taskId, ".wav", fragment.getActivity());
                    // A null or empty result means no WAV was produced, so no audio is added, but
                    // refreshAudition below still runs.
                    String wavPath = AudioConverter.pcmToWav(mpath, newPath,
                        16000, 16, 2);
                    if (!TextUtils.isEmpty(wavPath)) {
                        String wavPathStr[] = wavPath.split("\\/");
                        // Takes the last path segment as the display name, so "/x/y/t1.wav" gives
                        // "t1.wav"; the second split yields the same array as wavPathStr.
                        String fileName = wavPath.split("\\/")[wavPathStr.length - 1];
                        SmartLog.d("AiDubbing", "addEmotionTts:" + fileName);
                        fragment.getViewModel().addAudio(fileName, wavPath, false);
                    }
                    fragment.refreshAudition();
                }
            }
        } else if (eventId == 1) {
            // Event ids 1 and 4 post the same runnable type with mode 0 and mode 1; any other id
            // except 7 is ignored.
            fragment.requireActivity().runOnUiThread(new DubbingErrorRunnable(this, 0));
        } else if (eventId == 4){
            fragment.requireActivity().runOnUiThread(new DubbingErrorRunnable(this, 1));
        }
    }

    @Override
    public void onSpeakerUpdate(List<HAEAiDubbingSpeaker> list, List<String> list1,
        List<String> list2) {
        // list1 is dereferenced without a null check, so the engine must pass a non-null language
        // list, while list is null-checked below.
        if (list1.size() > 0) {
            fragment.requireActivity().runOnUiThread(()->{
                // The argument order is crossed: list2 becomes newLanguages and list1 becomes
                // newLanguageDesc.
                updateLanguageAndSpeakers(list2, list1);
            });
        }
        if (list != null && list.size() > 0) {
            // The shared speaker list is replaced on the callback's own thread, and only after
            // that is the refresh (mode 2) posted to the UI thread.
            fragment.getSpeakers().clear();
            fragment.getSpeakers().addAll(CommonUtils.buildSpeakerList(list,fragment.getSelectedType()));
            fragment.requireActivity().runOnUiThread(new DubbingErrorRunnable(this, 2));
        }
    }

    /**
     * Maps the SDK error id to a string resource, and any id that is not listed falls back to a
     * generic message. It then puts the panel back into its idle state: audition button enabled,
     * close button hidden, progress reset to 0, loading indicator hidden and popup dismissed. The
     * context comes from getActivity(), so the fragment must still be attached.
     */
    private void showError(HAEAiDubbingError error) {
        String errorMessage;
        Context context = fragment.getActivity();
        switch (error.getErrorId()) {
            case 11301:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_1);
                break;
            case 11302:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_2);
                break;
            case 11303:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_3);
                break;
            case 11304:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_4);
                break;
            case 11305:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_5);
                break;
            case 11306:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_6);
                break;
            case 11307:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_7);
                break;
            case 11398:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_8);
                break;
            case 11399:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error_9);
                break;
            case 4010:
            case 4011:
                errorMessage = context.getResources().getString(R.string.error_4010);
                break;
            case 80005:
                errorMessage = context.getResources().getString(R.string.error_80005);
                break;
            case 2002:
                errorMessage = context.getResources().getString(R.string.error_2002);
                break;
            default:
                errorMessage = context.getResources().getString(R.string.text_to_audio_error);
                break;
        }

        ToastHelper.makeText(fragment.getContext(), errorMessage).show();
        fragment.getAuditionButton().setText(fragment.getResources().getString(R.string.lag_audition));
        fragment.getAuditionButton().setEnabled(true);
        fragment.getCloseButton().setVisibility(View.GONE);
        fragment.getViewModel().updateProgress(0, false);
        if (fragment.getLoadingIndicator() != null) {
            fragment.setShowLoading(false);
            fragment.getLoadingIndicator().hide();
        }
        if(fragment.getTypePopup() !=null && fragment.getTypePopup().isShowing()){
            fragment.getTypePopup().dismiss();
        }
    }

    /**
     * Reverses showGenerating: it stops the column animation only if it is running, hides it and
     * the close button, and shows the enabled audition button again.
     */
    private void showAuditionButton(){
        if (fragment.getAudioColumnView().isRunning()) {
            fragment.getAudioColumnView().stop();
        }
        fragment.getAudioColumnView().setVisibility(View.GONE);
        fragment.getCloseButton().setVisibility(View.GONE);
        fragment.getAuditionButton().setVisibility(View.VISIBLE);
        fragment.getAuditionButton().setText(fragment.getResources().getString(R.string.lag_audition));
        fragment.getAuditionButton().setEnabled(true);
    }

    /**
     * If no type is selected yet (-1), the first speaker is marked selected and the integer parsed
     * from its name becomes the selected type. This needs a non-empty speaker list and a numeric
     * name, or parseInt throws. The type popup is created only when no adapter exists yet;
     * otherwise the existing adapter is refreshed.
     */
    private void refreshSpeakerList(){
        if (fragment.getSelectedType() == -1){
            ((AiDubbingSpeakerBean) fragment.getSpeakers().get(0)).setSelected(true);
            fragment.setSelectedType(Integer.parseInt(((AiDubbingSpeakerBean) fragment.getSpeakers().get(0)).getSpeaker().getName()));
        }
        if (fragment.getLoadingIndicator() != null) {
            fragment.setShowLoading(false);
            fragment.getLoadingIndicator().hide();
        }
        if (fragment.getStyleLayout() != null) {
            fragment.getStyleLayout().setVisibility(View.VISIBLE);
        }
        if (fragment.getAiTypeAdapter() != null) {
            fragment.getAiTypeAdapter().notifyDataSetChanged();
        } else {
            fragment.showTypePopupFor(fragment.getSpeakers());
        }
    }

    /**
     * Shows the animated column view and the close button in place of the audition button, and
     * starts the animation only if it is not already running.
     */
    private void showGenerating(){
        fragment.getAudioColumnView().setVisibility(View.VISIBLE);
        if (!fragment.getAudioColumnView().isRunning()) {
            fragment.getAudioColumnView().start();
        }
        fragment.getCloseButton().setVisibility(View.VISIBLE);
        fragment.getAuditionButton().setVisibility(View.GONE);
    }

    public AiDubbingCallback(AudioTextToSpeechPanelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The first list is stored as the language descriptions and is also the adapter's display
     * list; the second list is stored as the languages. The adapter is refreshed only when both
     * the popup and the adapter exist, and fragment.getLanguageDesc() is used as its default
     * selection.
     */
    private void updateLanguageAndSpeakers(List newLanguages, List newLanguageDesc) {
        fragment.setLanguageDescs(newLanguages);
        fragment.setLanguages(newLanguageDesc);
        if (fragment.getTypePopup() != null && fragment.getLanguageAdapter() != null) {
            fragment.getLanguageAdapter().updateLanguages(newLanguages, fragment.getLanguageDesc());
        }
    }

    public static void handleDubbingComplete(AiDubbingCallback callback) {
        callback.showAuditionButton();
    }

    public static void handleDubbingEnd(AiDubbingCallback callback) {
        callback.refreshSpeakerList();
    }
}
