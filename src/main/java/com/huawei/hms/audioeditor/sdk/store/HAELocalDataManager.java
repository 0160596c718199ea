/*
 * Stores audio-editing drafts in two places: the whole project is serialized to JSON in a file
 * named after its id, and a HaeProjectBean row in the database records the id, times, duration,
 * name, storage size and that file's path. updateProject writes the file first, then inserts or
 * replaces the row that points to it. queryDataProjectById follows the row's path back to the file
 * and parses it. deleteProject removes the row and then the folder of the file. Each public method
 * checks that the weakly held application context is still alive before touching storage, and all
 * database access goes through the shared DBManager instance.
 */
package com.huawei.hms.audioeditor.sdk.store;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.DraftCallback;
import com.huawei.hms.audioeditor.sdk.FailContent;
import com.huawei.hms.audioeditor.sdk.store.database.DBManager;
import com.huawei.hms.audioeditor.sdk.store.database.bean.project.HaeProjectBean;
import com.huawei.hms.audioeditor.sdk.store.database.dao.HaeProjectBeanDao;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataProject;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import org.greenrobot.greendao.query.WhereCondition;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@KeepOriginal
public class HAELocalDataManager {
    private static final String TAG = "HVELocalDataManager";

    /**
     * Held weakly; once get() returns null, every method stops before any storage access and
     * returns an error code, an empty list, null or false.
     */
    private WeakReference<Context> mContext = new WeakReference<>(HAEEditorLibraryApplication.getContext());
    private volatile Gson gson;

    public HAELocalDataManager() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Without this option Gson throws on NaN or infinite float and double values; with it they
        // are written as NaN or Infinity literals.
        gsonBuilder.serializeSpecialFloatingPointValues();
        gson = gsonBuilder.create();
    }

    // Delete draft
    public int deleteProject(String projectId) {
        // Empty judgment
        if (null == mContext.get()) {
            // 2001 is the same code that updateProject reports with "context is null".
            return 2001;
        }

        // Delete database
        List<WhereCondition> selectionList = new ArrayList<>();
        // Rows are matched on the ID property, and only the first match is used below.
        WhereCondition whereCond = HaeProjectBeanDao.Properties.ID.eq(projectId);
        selectionList.add(whereCond);
        List<HaeProjectBean> dbBeans = DBManager.getInstance().queryByCondition(HaeProjectBean.class, selectionList);
        if (dbBeans.size() > 0) {
            DBManager.getInstance().delete(dbBeans.get(0));
            // The row is queried again because DBManager.delete logs and swallows failures; files
            // are removed only when this re-query returns a non-null empty list, so a failed
            // delete leaves both the row and the files in place.
            List<HaeProjectBean> checkList =
                DBManager.getInstance().queryByCondition(HaeProjectBean.class, selectionList);
            if (checkList != null && checkList.size() == 0) {
                // Delete local files
                String fileFolder = FileUtil.getFileFolder(dbBeans.get(0).getProjectUrl());
                FileUtil.delete(mContext.get(), fileFolder);
            }
        } else {
            // No row has this id; updateProject uses the same code for a null project.
            return 9002;
        }

        // 0 is returned whenever a row was found, whether or not the files were removed.
        return 0;
    }

    // Get draft list
    public List<HaeProjectBean> queryAllProject() {
        // Empty judgment
        if (null == mContext.get()) {
            // DBManager.queryAll also returns a list on every path, so this method does not return
            // null.
            return Collections.emptyList();
        }

        // Get database information
        return DBManager.getInstance().queryAll(HaeProjectBean.class);
    }

    // Query local data by project id
    public HAEDataProject queryDataProjectById(String id) {
        // Empty judgment
        if (null == mContext.get()) {
            return null;
        }

        // Database query
        HAEDataProject dataProject = null;
        List<HaeProjectBean> haeProjectBeans;
        try {
            List<WhereCondition> selectionList = new ArrayList<>();
            WhereCondition whereCond = HaeProjectBeanDao.Properties.ID.eq(id);
            selectionList.add(whereCond);
            // queryByCondition returns null when the query throws, hence the null check below.
            haeProjectBeans = DBManager.getInstance().queryByCondition(HaeProjectBean.class, selectionList);

            if (haeProjectBeans != null && haeProjectBeans.size() > 0) {

                String result;
                File inputFile = new File(haeProjectBeans.get(0).getProjectUrl());
                // The row stores only the path; the full project comes from the JSON file written
                // by updateProject.
                result = FileUtil.readByteDateFromTargetFile(inputFile);
                // Unparseable content goes to the JsonSyntaxException handler and a read failure
                // goes to the IOException handler; in both cases null is returned.
                return new Gson().fromJson(result, HAEDataProject.class);
            }
        } catch (JsonSyntaxException e) {
            SmartLog.i(TAG, "JsonSyntaxException ");
        } catch (IOException e) {
            SmartLog.e(TAG, "\u6309\u6761\u4ef6\u67e5\u8be2\u672c\u5730\u6570\u636e\u5931\u8d25\uff1a" + e.getMessage());
        }

        // Still null here, so the method returns null when no row matches or either exception was
        // caught.
        return dataProject;
    }


    /**
     * Returns only the database row, meaning the metadata and file path, without reading the JSON
     * file; null when the context is gone, the query fails or no row has this id.
     */
    public HaeProjectBean queryDatabaseById(String id) {
        // Empty judgment
        if (null == mContext.get()) {
            return null;
        }

        List<WhereCondition> selectionList = new ArrayList<>();
        WhereCondition whereCond = HaeProjectBeanDao.Properties.ID.eq(id);
        selectionList.add(whereCond);
        List<HaeProjectBean> beans = DBManager.getInstance().queryByCondition(HaeProjectBean.class, selectionList);
        if (beans != null && beans.size() > 0) {
            return beans.get(0);
        }
        return null;

    }

    // Update draft or save as draft
    public boolean updateProject(HAEDataProject project, DraftCallback dataCallback) {
        ByteArrayInputStream bis = null;
        try {
            if (null == project) {
                // A null project is reported through the callback with 9002, and storage is not
                // touched.
                dataCallback.onFailed(new FailContent("", "draft project not exist!", 9002));
                return false;
            }
            // Update modification time
            project.setUpdateTime(System.currentTimeMillis());

            if (null == mContext.get()) {
                dataCallback.onFailed(new FailContent(project.getId(), "context is null", 2001));
                return false;
            }

            // The stream built here is closed in the finally block on every path.
            bis = new ByteArrayInputStream(gson.toJson(project).getBytes(Charset.defaultCharset()));
            // Store into database
            HaeProjectBean haeProjectBean = new HaeProjectBean();
            if (null == project.getTimeline()) { // Project information shall not be empty
                // The duration is read from the timeline below, so a project without one is
                // rejected here; no callback is made on this path.
                return false;
            }
            haeProjectBean.setId(project.getId());
            haeProjectBean.setCreateTime(project.getCreateTime());
            haeProjectBean.setUpdateTime(project.getUpdateTime());
            haeProjectBean.setDuration(project.getTimeline().getDuration());
            haeProjectBean.setName(project.getName());
            haeProjectBean.setStorageSize(project.getStorageSize());
            // Create a file
            String filepath = "project/" + project.getId();
            String filename = project.getId() + ".json";
            // The file is named id + ".json" inside "project/" + id; the FileUtil storage
            // exceptions caught below can come from this call or from the write.
            File outputFile = FileUtil.createFile(mContext.get(), true, filepath, filename, 1000L);

            outputFile = FileUtil.writeInputStreamToFile(mContext.get(), true, outputFile, bis);
            // The row stores the path returned by the write, which queryDataProjectById later
            // reads and deleteProject uses to find the folder.
            haeProjectBean.setProjectUrl(outputFile.toString());
            // An existing row with the same key is replaced, so saving a draft again updates it;
            // DBManager only logs a database failure, so true is still returned.
            DBManager.getInstance().insertOrReplace(haeProjectBean);
        } catch (FileUtil.NoExternalStoragePermissionException e) {
            // Each storage failure maps to its own code: 2002, 8015, 8016, and 8017 for any other
            // IOException.
            dataCallback.onFailed(new FailContent(project.getId(), "No memory card read and write permission", 2002));
            SmartLog.d(TAG, e.getMessage());
            return false;
        } catch (FileUtil.NoExternalStorageMountedException e) {
            dataCallback.onFailed(new FailContent(project.getId(), "The memory card is improperly mounted", 8015));
            SmartLog.d(TAG, e.getMessage());
            return false;
        } catch (FileUtil.DirHasNoFreeSpaceException e) {
            dataCallback.onFailed(new FailContent(project.getId(), "No free space", 8016));
            SmartLog.d(TAG, e.getMessage());
            return false;
        } catch (IOException e) {
            dataCallback.onFailed(new FailContent(project.getId(), "File read or write Exception", 8017));
            SmartLog.d(TAG, e.getMessage());
            return false;
        } finally {
            // A failure to close the in-memory stream is only logged and does not change the
            // return value.
            try {
                if (null != bis) {
                    bis.close();
                }
            } catch (IOException e) {
                SmartLog.d(TAG, e.getMessage());
            }
        }

        return true;
    }
}
