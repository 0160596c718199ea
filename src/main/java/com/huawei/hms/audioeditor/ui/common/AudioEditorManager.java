/*
 * Process-wide holder, reached through getInstance, for the callbacks and launch option that the
 * audio editor UI uses. It also offers thin pass-throughs to HuaweiAudioEditor for listing,
 * counting and deleting saved draft projects. Each setter stores its callback or option until it
 * is replaced, and each getter returns the latest value, or null if it was never set.
 */
package com.huawei.hms.audioeditor.ui.common;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.DraftCallback;
import com.huawei.hms.audioeditor.sdk.HAEProject;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.LaunchCallback;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioExportCallBack;
import com.huawei.hms.audioeditor.ui.api.DraftInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频剪辑管理类
 *
 */
public class AudioEditorManager {
    private AudioExportCallBack exportCallback;
    private LaunchCallback launchCallback;

    private AudioEditorLaunchOption launchOption;
    private DraftCallback draftCallback;


    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AudioEditorManager instance;

    /**
     * Checks once without the lock for the common fast path, then checks again under the class
     * lock so that two racing threads create only one instance.
     */
    public static AudioEditorManager getInstance(){
        if (instance==null){
            synchronized (AudioEditorManager.class){
                if (instance==null){
                    instance=new AudioEditorManager();
                }
            }
        }
        return instance;
    }

    public void attachContext(Context context) {
        WeakReference<Context> contextWeakReference=new WeakReference<>(context);
    }

    public void setLaunchOption(AudioEditorLaunchOption launchOption) {
        this.launchOption = launchOption;
    }

    public void setLaunchCallback(LaunchCallback launchCallback) {
        this.launchCallback = launchCallback;
    }

    public void setExportCallback(AudioExportCallBack exportCallback) {
        this.exportCallback = exportCallback;
    }

    public AudioEditorLaunchOption getLaunchOption() {
        return launchOption;
    }

    public LaunchCallback getLaunchCallback() {
        return launchCallback;
    }

    public AudioExportCallBack getExportCallback() {
        return exportCallback;
    }

    /**
     * Maps each non-null project from the SDK to a DraftInfo, copying its id, name, create and
     * update times, duration and size, and skips null entries. A null or empty project list yields
     * a new empty list, so callers never get null.
     */
    public List<DraftInfo> getDraftInfos() {
        List<DraftInfo> draftInfos;
        List<HAEProject> infos = HuaweiAudioEditor.getDraftProjects();
        if (infos != null && infos.size() >= 1) {
            draftInfos = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i) != null) {
                    DraftInfo draftInfo = new DraftInfo();
                    draftInfo.setDraftId(infos.get(i).getProjectId());
                    draftInfo.setDraftName(infos.get(i).getName());
                    draftInfo.setDraftCreateTime(infos.get(i).getCreateTime());
                    draftInfo.setDraftUpdateTime(infos.get(i).getUpdateTime());
                    draftInfo.setDraftDuration(infos.get(i).getDuration());
                    draftInfo.setDraftSize(infos.get(i).getSize());
                    draftInfos.add(draftInfo);
                }
            }
        } else {
            draftInfos = new ArrayList<>();
        }
        return draftInfos;
    }

    /**
     * 获取草稿数量
     */
    public int getDraftCount() {
        return HuaweiAudioEditor.getDraftNum();
    }

    /**
     * 删除草稿箱中的草稿
     *
     * @param draftIds 草稿id
     */
    public int deleteDrafts(List<String> draftIds, DraftCallback callBack) {
        // Returns the SDK result as is; what the number means and when callBack fires are decided
        // by HuaweiAudioEditor.deleteProject.
        return HuaweiAudioEditor.deleteProject(draftIds, callBack);
    }

    public DraftCallback getDraftCallback() {
        return draftCallback;
    }

    /**
     * Only stored here; deleteDrafts takes its own callback argument and does not use this one.
     */
    public void setDraftCallback(DraftCallback draftCallback) {
        this.draftCallback = draftCallback;
    }

}
