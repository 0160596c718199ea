/*
 * Singleton that manages draft projects through one HAELocalDataManager: creating ids and unsaved
 * projects, looking them up, renaming, listing, saving, deleting and cloning. Lookups go through
 * getProjectById or getDataProject, which both return null for an empty id before querying the
 * store. Writes go through localDataManager.updateProject with a DraftCallback; saveProject wraps
 * its LaunchCallback in LaunchCallbackAdapter. Missing drafts are reported with code 9002.
 * getDraftCount only reflects the last getDraftProjects call.
 */
package com.huawei.hms.audioeditor.sdk.edit;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.DraftCallback;
import com.huawei.hms.audioeditor.sdk.FailContent;
import com.huawei.hms.audioeditor.sdk.HAEProject;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.LaunchCallback;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.audioprocessing.LogMessageBuilder;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.materials.network.utils.IdGenerator;
import com.huawei.hms.audioeditor.sdk.store.HAELocalDataManager;
import com.huawei.hms.audioeditor.sdk.store.database.bean.project.HaeProjectBean;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataProject;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * ProjectManager
 *
 */
public class ProjectManager {

    /**
     * Log tag shared by every message from this class.
     */
    private static String TGA = "ProjectManager";

    /**
     * Store behind all queries, updates and deletes; created once with the singleton.
     */
    private HAELocalDataManager localDataManager;

    /**
     * Written only by getDraftProjects, so it stays 0 until that method has run.
     */
    private int draftCount;

    private ProjectManager() {
        new WeakReference<>(HAEEditorLibraryApplication.getContext());
        localDataManager = new HAELocalDataManager();
    }

    /**
     * getInstance
     *
     * @return the singleton instance
     */
    public static ProjectManager getInstance() {
        // Delegates to the holder, whose static field is initialised by the JVM on first access,
        // so the constructor runs once.
        return ProjectManagerHolder.getInstance();
    }

    /**
     * holder to ensure project manager singleton
     *
     */
    public static class ProjectManagerHolder {
        /**
         * Built when ProjectManagerHolder is first initialised; class initialisation guarantees a
         * single instance across threads.
         */
        private static final ProjectManager INSTANCE = new ProjectManager();

        /**
         * instance
         *
         * @return the singleton instance
         */
        public static ProjectManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * get draft count
     *
     * @return number of drafts found by the last query
     */
    public int getDraftCount() {
        // Counts entries from the most recent getDraftProjects result, not from a fresh query.
        return draftCount;
    }

    /**
     * get HAEDataProject by id or null if non exists
     *
     * @param projectId draft project id
     * @return HAEDataProject
     */
    public HAEDataProject getDataProject(String projectId) {
        // Empty or null ids return null without touching the store.
        if (TextUtils.isEmpty(projectId)) {
            return null;
        }
        HAEDataProject dataProject = localDataManager.queryDataProjectById(projectId);
        return dataProject;
    }

    /**
     * create a draft project id
     */
    @KeepOriginal
    public String createProject() {
        // Only generates and logs an id; nothing is stored.
        String projectId = IdGenerator.generate();
        SmartLog.i(TGA, "createProject projectId " + projectId);
        return projectId;
    }

    /**
     * create a new draft project
     * @param projectId draft project ID, generated when empty
     */
    public HAEDataProject createNewProject(String projectId) {
        // A null or empty id is replaced by a freshly generated one, so callers may pass "" to get
        // a new project.
        if (TextUtils.isEmpty(projectId)) {
            projectId = createProject();
        }
        SmartLog.i(TGA, "createNewProject " + projectId);
        HAEDataProject dataProject = new HAEDataProject(projectId);
        // generate project name
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        // The name comes from the current time with pattern yyyyMMdd-HHmmss in the default time
        // zone, so a project created at 09:05:03 gets a name ending in "-090503".
        String projectName = new SimpleDateFormat("yyyyMMdd-HHmmss").format(date);
        SmartLog.i(TGA, "generateProjectName is " + projectName);
        dataProject.setName(projectName);
        // Create and update times come from separate clock reads, so they may differ by a
        // millisecond. The project is only returned and is not persisted here.
        dataProject.setCreateTime(System.currentTimeMillis());
        dataProject.setUpdateTime(System.currentTimeMillis());
        return dataProject;
    }

    /**
     * getProjectById
     *
     * @param projectId projectId
     * @return the project, or null if not found
     */
    public HAEDataProject getProjectById(String projectId) {
        if (TextUtils.isEmpty(projectId)) {
            return null;
        }
        HAEDataProject dataProject = localDataManager.queryDataProjectById(projectId);
        return dataProject;
    }

    /**
     * rename project
     *
     * @param projectId project id
     * @param name new name
     * @param callback callback
     * @return true if the project was updated
     */
    public boolean renameDraft(String projectId, String name, DraftCallback callback) {
        // Empty arguments return false without notifying the callback; only a missing project
        // reaches callback.onFailed.
        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(name)) {
            return false;
        }

        HAEDataProject project = getProjectById(projectId);
        if (null == project) {
            // Code 9002 marks a draft that does not exist, the same code deleteDrafts maps to
            // "draft is not exist".
            callback.onFailed(new FailContent(projectId, "draft project not exist!", 9002));
            SmartLog.w(TGA, "project not exist!");
            return false;
        }
        project.setName(name);
        // The result is whatever the store reports, so false can also mean a failed write after
        // the name was changed in memory.
        return localDataManager.updateProject(project, callback);
    }

    /**
     * get all draft projects
     *
     * @return draft projects, sorted
     */
    public List<HAEProject> getDraftProjects() {
        // Builds the listing from database beans only, copying summary fields into HAEProject
        // objects marked as EDIT type.
        List<HaeProjectBean> projectBeans = localDataManager.queryAllProject();
        Log.i(TGA, LogMessageBuilder.create("getDraftProjects count ").append(projectBeans.size())
            .toString());
        List<HAEProject> result = new ArrayList<>();
        for (HaeProjectBean haeProject : projectBeans) {
            String id = haeProject.getId();
            getDataProject(id);
            HAEProject project = new HAEProject(id);
            project.setName(haeProject.getName());
            project.setCreateTime(haeProject.getCreateTime());
            project.setUpdateTime(haeProject.getUpdateTime());
            project.setDuration(haeProject.getDuration());
            project.setCoverPath(haeProject.getCoverUrl());
            long size = haeProject.getStorageSize();
            project.setSize(size);
            project.setType(HAEProject.HAEProjectType.EDIT);
            result.add(project);
        }
        // The count is taken before sorting, and sorting does not change the size.
        draftCount = result.size();
        // Uses HAEProject's natural ordering, so HAEProject must implement Comparable.
        Collections.sort(result);
        return result;
    }

    /**
     * save
     *
     * @param project project
     * @param launchCallback callback
     * @param haeTemplate haeTemplate
     *
     */
    public boolean saveProject(HAEDataProject project, LaunchCallback launchCallback, HuaweiAudioEditor haeTemplate) {
        // The update time is refreshed on every save. The name is set to itself and also copied
        // into the description.
        project.setUpdateTime(System.currentTimeMillis());
        project.setName(project.getName());
        project.setDescription(project.getName());

        // calculate storage size
        List<HAEAudioLane> allAudioLane = haeTemplate.getTimeLine().getAllAudioLane();
        List<String> pathList = new ArrayList<>();
        long totalSize = 0;
        for (int i = 0; i < allAudioLane.size(); i++) {
            HAELane lane = allAudioLane.get(i);
            List<HAEAsset> laneAssetList = lane.getAssets();
            if (laneAssetList == null) {
                break;
            }
            for (int j = 0; j < laneAssetList.size(); j++) {
                String lanePath = laneAssetList.get(j).getPath();
                // Linear contains check on a list keeps each path counted once; a path repeated
                // within one lane is also skipped.
                if (!pathList.contains(lanePath)) {
                    long fileSize = FileUtil.getFileSize(lanePath);
                    totalSize = totalSize + fileSize;
                    pathList.add(lanePath);
                }
            }
        }
        SmartLog.i(TGA, "total size " + totalSize);
        project.setStorageSize(totalSize);
        // Failures from the store reach launchCallback as the first error's code and message
        // through the adapter.
        return localDataManager.updateProject(project, new LaunchCallbackAdapter(this, launchCallback));
    }

    /**
     * delete project
     *
     * @param ids project ids
     * @param callback callback
     */
    public int deleteDrafts(List<String> ids, DraftCallback callback) {
        // Deletes each id independently and collects every failure into one FailContent. A result
        // code of 0 is a success. For example, three ids with one missing return 2 and send one
        // ErrorDetail with code 9002.
        int count = 0;
        FailContent totalFailedContent = new FailContent();
        for (String id : ids) {
            int resultCode = localDataManager.deleteProject(id);
            String resultMsg;
            if (resultCode != 0) {
                if (resultCode == 9002) {
                    resultMsg = "draft is not exist";
                } else {
                    resultMsg = "draft is delete failed";
                }
                FailContent.ErrorDetail errorDetail = new FailContent.ErrorDetail(id, resultMsg, resultCode);
                totalFailedContent.errList.add(errorDetail);
            } else {
                count++;
            }
        }
        // The callback is called at most once, and only if something failed; an empty id list
        // returns 0 silently.
        if (totalFailedContent.errList.size() > 0) {
            callback.onFailed(totalFailedContent);
        }
        return count;
    }

    /**
     * clone a project
     *
     * @param projectId project ID
     * @param projectName project name
     * @param callback callback
     * @return empty if failed, or project ID
     */

    public String cloneDraft(String projectId, String projectName, DraftCallback callback) {
        // Both values are required; a failure here returns "" without calling the callback.
        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(projectName)) {
            SmartLog.w(TGA, "projectId and projectName is necessary!");
            return "";
        }
        HAEDataProject project = getProjectById(projectId);
        if (null == project) {
            callback.onFailed(new FailContent(projectId, "draft project not exist!", 9002));
            SmartLog.w(TGA, "project not exist!");
            return "";
        }
        // The loaded project object is changed in place to a new id, new name and current times,
        // then written with updateProject. On success the new id is returned; otherwise "" is
        // returned.
        String copyProjectId = IdGenerator.generate();
        project.setId(copyProjectId);
        project.setName(projectName);
        long currentTime = System.currentTimeMillis();
        project.setCreateTime(currentTime);
        project.setUpdateTime(currentTime);
        boolean success = localDataManager.updateProject(project, callback);
        return success ? copyProjectId: "";
    }
}
