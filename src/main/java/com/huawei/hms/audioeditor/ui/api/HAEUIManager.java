/*
 * Serves as the public entry point that opens the audio editing screen and manages drafts. Each
 * launch method stores the launch option in the AudioEditorManager singleton, fills a SafeIntent
 * with the draft id, the draft mode and the initial audio files, and then starts
 * AudioClipsActivity. The three-argument launch also stores its callback there. Draft deletion,
 * renaming and copying register the given DraftCallback with the same manager before delegating to
 * the SDK editor class, so the callback from the latest call is the one kept. One lazily created
 * instance is shared by all callers.
 */
package com.huawei.hms.audioeditor.ui.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.DraftCallback;
import com.huawei.hms.audioeditor.sdk.FailContent;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.LaunchCallback;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsConstants;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsVariables;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataProject;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.AudioEditorManager;
import com.huawei.hms.audioeditor.ui.common.utils.ActivityLauncher;
import com.huawei.hms.audioeditor.ui.common.utils.KeepOriginal;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.IOException;
import java.util.List;

/**
 * HAEUIManager is responsible for creating audio editing interface.
 *
 */
public class HAEUIManager {

    // HAEUIManager instance.
    private static volatile HAEUIManager instance;

    // Get manager instance.
    @KeepOriginal
    public static HAEUIManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, the
        // inner check stops two threads that both saw null from each creating one, and the
        // volatile field publishes the finished object.
        if (instance == null) {
            synchronized (HAEUIManager.class) {
                if (instance == null) {
                    instance = new HAEUIManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the shared manager for the number of stored drafts; the three-argument launch compares
     * this count with 300 before allowing a draft to be saved.
     */
    public int getDraftCount() {
        return AudioEditorManager.getInstance().getDraftCount();
    }

    /**
     * Get drafts box list.
     * @return Project Draft Info{@link DraftInfo}
     */
    @KeepOriginal
    public List<DraftInfo> getDraftList() {
        return AudioEditorManager.getInstance().getDraftInfos();
    }

    /**
     * Launch audio project editor.
     * @param context Context ,context can not be null
     */
    @KeepOriginal
    public void launchEditorActivity(Context context) {
        // A null context is rejected here because the overload below would otherwise only fail
        // later, at setClass or startActivity.
        if (context == null) {
            throw new IllegalArgumentException(" context should not be empty");
        }
        try {
            // With a null option no extras are added and the export-path check is skipped, so only
            // the target activity is set; the checked exception is still caught and logged rather
            // than passed to the caller.
            launchEditorActivity(context,null);
        } catch (IOException e) {
            SmartLog.e("HAEUIManager","IOException, check your file Permission");
        }
    }

    /**
     * Launch audio editor with option. This function is the upgraded version of launchEditorActivity(Context)
     *
     * @param context Used to launch activity. can not be null
     * @param option option params for launching editor activity {@link AudioEditorLaunchOption}
     */
    @KeepOriginal
    public void launchEditorActivity(Context context, AudioEditorLaunchOption option) throws IOException {
        SafeIntent safeIntent = new SafeIntent(new Intent());

        // The option is stored before it is validated, so it stays in the manager even when the
        // export-path check below throws.
        AudioEditorManager.getInstance().setLaunchOption(option);

        if (null != option) {
            // A null or empty export path skips the write check; a non-empty path that fails
            // FileUtil.checkFileWritePermission aborts before any activity starts.
            if (!TextUtils.isEmpty(option.getExportPath()) && !FileUtil.checkFileWritePermission(option.getExportPath())) {
                throw new IOException("IOException, check your file Permission");
            }

            safeIntent.putExtra("draftId", option.getDraftId());
            // This overload always sends NOT_SAVE, whatever mode the option holds, and passes the
            // enum value itself rather than its name.
            safeIntent.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.NOT_SAVE);

            ActivityLauncher.getInstance().setHasCloud(context, option.hasCloud());

            if (null != option.getFilePaths()) {
                // The AudioInfo list travels as Parcelable extras under "select_result" and is
                // rebuilt on the other side through AudioInfo.CREATOR.
                safeIntent.putParcelableArrayListExtra("select_result", option.getFilePaths());
            }

            ActivityLauncher.getInstance().setHasCloud(context, option.hasCloud());
        }
        // Set the jump address.
        safeIntent.setClass(context, AudioClipsActivity.class);
        context.startActivity(safeIntent);
    }

    /**
     * Launch audio editor with option. This function is the upgraded version of launchEditorActivity(Context,AudioEditorLaunchOption)
     *
     * @param context  Used to launch activity. can not be null
     * @param option   option params for launching editor activity
     * @param callback callback to notify results
     */
    @KeepOriginal
    public void launchEditorActivity(Context context, AudioEditorLaunchOption option, LaunchCallback callback) throws IOException {
        // Code 2001 is reported with an empty message only when there is both no context and a
        // callback to receive it.
        if (context == null && callback != null) {
            callback.onFailed(2001, "");
            return;
        }

        // Past the permission check, callback is dereferenced without a null check.
        if (!FileUtil.checkStoragePermission(context)){
            if (callback != null) {
                callback.onFailed(2002,"please check the storage permission of the memory card");
            }
            // Without storage permission the launch ends here, before either the callback or the
            // option is stored in the manager.
            return;
        }
        
        // The callback is stored in the shared manager and replaces any callback left by an
        // earlier launch.
        AudioEditorManager.getInstance().setLaunchCallback(callback);

        SafeIntent safeIntent = new SafeIntent(new Intent());

        AudioEditorManager.getInstance().setLaunchOption(option);
        // Records the mode name written to the intent so that the draft-limit check below can test
        // it; it stays empty when the option is null.
        String draftMode = "";
        if (null != option) {
            if (!TextUtils.isEmpty(option.getExportPath()) && !FileUtil.checkFileWritePermission(option.getExportPath())) {
                throw new IOException("IOException, check your file Permission");
            }

            //Check if there is a draft directory to open, if not, start directly
            if (option.getDraftId()!=null){
                // An id that fails FileUtil.isValidProjectId is reported with 9001, but the launch
                // continues with an empty draftId and the option's own mode. For example, an
                // invalid id with SAVE_DRAFT gives draftId "" and draftMode "SAVE_DRAFT".
                if (!FileUtil.isValidProjectId(option.getDraftId())) {
                    callback.onFailed(9001,"the draft id is not certified");
                    safeIntent.putExtra("draftId", "");
                    safeIntent.putExtra("draftMode", option.getDraftMode().name());
                    draftMode = option.getDraftMode().name();
                }else {
                    // A valid id always sends SAVE_DRAFT, regardless of the mode set on the
                    // option.
                    safeIntent.putExtra("draftId", option.getDraftId());
                    safeIntent.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name());
                    draftMode = AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name();
                }
            }else {
                // Without a draft id the option's own mode is used; the builder replaces a null
                // mode with NOT_SAVE, so name() always has a value to return here.
                safeIntent.putExtra("draftMode", option.getDraftMode().name());
                draftMode = option.getDraftMode().name();
            }

            if (draftMode.equals(AudioEditorLaunchOption.DraftMode.SAVE_DRAFT.name())){
                // With 300 drafts stored and SAVE_DRAFT chosen, the callback gets 9004 and the
                // draftMode extra is overwritten with NOT_SAVE. With 299 drafts stored, the extra
                // stays SAVE_DRAFT.
                if (getDraftCount()>=300){
                    callback.onFailed(9004,"The number of drafts has reached the upper limit, please clear in time");
                    safeIntent.putExtra("draftMode", AudioEditorLaunchOption.DraftMode.NOT_SAVE.name());
                }
            }

            ActivityLauncher.getInstance().setHasCloud(context, option.hasCloud());

            if (null != option.getFilePaths()) {
                safeIntent.putParcelableArrayListExtra("select_result", option.getFilePaths());
            }

            ActivityLauncher.getInstance().setHasCloud(context, option.hasCloud());
        }
        // Set the jump address.
        safeIntent.setClass(context, AudioClipsActivity.class);
        // Every path that reaches this line opens the editor, including those that reported 9001
        // or 9004, so a callback can receive a failure while the screen still opens.
        context.startActivity(safeIntent);
    }
    
    /**
     *Delete project
     * @param draftIds
     */
    @KeepOriginal
    public int deleteDrafts(List<String> draftIds, DraftCallback callback) {
        // Tags the analytics SDK type as the UI SDK before deleting; the manager's int result is
        // returned unchanged.
        HianalyticsVariables.setSdkType(HianalyticsConstants.HaSdkType.HA_UISDK);
        AudioEditorManager.getInstance().setDraftCallback(callback);
        int deleteDrafts = AudioEditorManager.getInstance().deleteDrafts(draftIds, callback);
        return deleteDrafts;
    }

    /**
     * Renaming the Project.
     * @param renameDraftId
     * @param newName
     */
    @KeepOriginal
    public boolean updateProjectName(String renameDraftId,String newName,DraftCallback callback) {
        HianalyticsVariables.setSdkType(HianalyticsConstants.HaSdkType.HA_UISDK);
        AudioEditorManager.getInstance().setDraftCallback(callback);
        // The callback is set on the manager and then read back, so the rename reports through
        // whatever callback the manager holds after the set.
        DraftCallback draftCallback = AudioEditorManager.getInstance().getDraftCallback();
        return HuaweiAudioEditor.updateProjectName(renameDraftId, newName,draftCallback);
    }


    /**
     * copy project,return copy draft id
     * @param sourceDraftId
     * @param targetProjectName if empty, a name is derived from the source project's name
     * @return copy draft id
     */
    @KeepOriginal
    public String copyProjectById(String sourceDraftId,String targetProjectName,DraftCallback callback) {
        // Without a callback no failure could be reported, so the copy is refused and an empty id
        // is returned.
        if(callback == null){
            return "";
        }

        if (!FileUtil.isValidProjectId(sourceDraftId)){
            // An invalid source id is posted as a failed CopyDraft analytics event and reported
            // with 9001; the empty string tells the caller no copy was made.
            HianalyticsEventAudioAbility.postEvent("CopyDraft","base",false);
            callback.onFailed(new FailContent(sourceDraftId, "the draft id is not certified", 9001));
            return "";
        }

        HianalyticsVariables.setSdkType(HianalyticsConstants.HaSdkType.HA_UISDK);
        AudioEditorManager.getInstance().setDraftCallback(callback);

        HuaweiAudioEditor audioEditor = null;
        String targetProjectId = "";
        // With no target name, a temporary editor is opened on the source draft to read its name,
        // which is placed into the draft_rename_buf string resource. For a source named "Song",
        // the new name is that template with "Song" filled in.
        if (TextUtils.isEmpty(targetProjectName)){
            Context appContext = HAEApplication.getInstance().getAppContext();
            // Default naming
            audioEditor = HuaweiAudioEditor.create(appContext,sourceDraftId);
            HAEDataProject project = audioEditor.getProjectData(sourceDraftId);
            if (project == null){
                HianalyticsEventAudioAbility.postEvent("CopyDraft","base",false);
                // A source id that passes the format check but has no project data is reported
                // with 9002.
                callback.onFailed(new FailContent(sourceDraftId, "draft not exist", 9002));
                return "";
            }
            String originProjectName = project.getName();
            String buf = appContext.getResources().getString(R.string.draft_rename_buf);
            targetProjectName = String.format(buf,originProjectName);

            // The temporary editor is stopped once the name has been read, before the copy runs.
            audioEditor.stopEditor();
        }

        // The copy reports through the callback read back from the manager, and the SDK's new
        // draft id is returned as is.
        targetProjectId = HuaweiAudioEditor.copyProjectById(sourceDraftId, targetProjectName,AudioEditorManager.getInstance().getDraftCallback());
        return targetProjectId;
    }
    
    /**
     * Set export audio callback 
     *
     * @param callBack
     */
    @KeepOriginal
    public void setCallback(AudioExportCallBack callBack) {
        // The export callback is held by the shared manager, so a later call replaces the earlier
        // one.
        AudioEditorManager.getInstance().setExportCallback(callBack);
    }
}
