/*
 * Reads, writes and deletes locally stored material records through DBManager, converting between
 * the database bean MaterialsCutContentBean and the MaterialsCutContent object that callers use.
 * Lookups build a greenDAO WhereCondition list on the content ID or type column and copy each
 * matching bean's fields across, with the bean's unzip path becoming the content's local path. An
 * update first fills in file paths for type 14 materials and then inserts or replaces one bean. A
 * delete removes the record's zip, unzip and preview files before its row. Once the weakly held
 * context is gone, the public methods return false, an empty list or a blank object instead of
 * touching the database.
 */
package com.huawei.hms.audioeditor.sdk.materials.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutContentType;
import com.huawei.hms.audioeditor.sdk.store.database.DBManager;
import com.huawei.hms.audioeditor.sdk.store.database.bean.materials.MaterialsCutContentBean;
import com.huawei.hms.audioeditor.sdk.store.database.dao.MaterialsCutContentBeanDao;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import org.greenrobot.greendao.query.WhereCondition;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Query local material data that meets the specified conditions.
 *
 */
@KeepOriginal
public class MaterialsLocalDataManager {

    private static final String TAG = "MaterialsLocalManager";

    /**
     * Held weakly so this manager does not keep the library context alive; each public method
     * returns early when get() yields null.
     */
    private WeakReference<Context> mContext;

    /**
     * Constructor
     */
    public MaterialsLocalDataManager() {
        this.mContext = new WeakReference<>(HAEEditorLibraryApplication.getContext());
    }

    /**
     * Delete the cache file of this material and the information in the database
     *
     * @param materialsCutContentBeanList Material information that needs to be deleted
     * @return Whether the deletion is successful
     */
    private boolean deleteProject(List<MaterialsCutContentBean> materialsCutContentBeanList) {
        // Null and empty lists both give false. Only the first bean's files and row are removed,
        // even when the query matched several rows.
        if (materialsCutContentBeanList != null && materialsCutContentBeanList.size() > 0) {
            // Delete the zip file corresponding to the material.
            String localPath = materialsCutContentBeanList.get(0).getLocalZipPath();
            FileUtil.delete(mContext.get(), localPath);
            String localSegment = materialsCutContentBeanList.get(0).getLocalUnzipPath();
            FileUtil.delete(mContext.get(), localSegment);
            // The preview path is the unzip path plus ".JPEG", the same name saveToLocal builds
            // for type 14 materials, e.g. .../aifilter/abc/abc.JPEG for content ID "abc".
            String previewUrl = materialsCutContentBeanList.get(0).getLocalUnzipPath() + ".JPEG";
            FileUtil.delete(mContext.get(), previewUrl);
            DBManager.getInstance().delete(materialsCutContentBeanList.get(0));
            // True only means the list was non-empty; the outcomes of the three file deletions and
            // the database delete are not checked.
            return true;
        }
        return false;
    }

    /**
     * Get a list of the values of the fields declared in MaterialsCutContentType
     *
     * @return List of the values of the fields declared in MaterialsCutContentType
     */
    private List<Integer> getIntegers() {
        Class<MaterialsCutContentType> stringClass = MaterialsCutContentType.class;
        Field[] fields = stringClass.getDeclaredFields();
        List<Integer> integers = new ArrayList<>();
        try {
            for (Field field : fields) {
                // The (int) cast unboxes each field value, so a field holding anything other than
                // an Integer throws ClassCastException, which queryMaterialsByType declares.
                integers.add((int) field.get(field.getName()));
            }
        } catch (IllegalAccessException exception) {
            // An IllegalAccessException ends the loop, so the returned list holds only the values
            // read before the failing field.
            Log.e(TAG, "inner error." + exception.getMessage());
        }
        return integers;
    }

    /**
     * Set the local path and preview image path of a material of type 14.
     *
     * @param materialsCutContent The entity class of the material
     */
    private void saveToLocal(MaterialsCutContent materialsCutContent) {
        // Null input and every other type are left unchanged, keeping whatever paths the caller
        // already set.
        if (materialsCutContent != null && materialsCutContent.getType() == 14) {
            try {
                // For content ID "abc" this is <filesDir>/content/aifilter/abc/abc, and the
                // preview below is <filesDir>/content/aifilter/abc/abc.JPEG. The canonical form
                // resolves relative segments and symbolic links.
                File materialsUnZipDir =
                    new File(AppContext.getContext().getFilesDir() + File.separator + "content" + File.separator
                        + "aifilter" + File.separator + materialsCutContent.getContentId(),
                        materialsCutContent.getContentId());
                materialsCutContent.setLocalPath(materialsUnZipDir.getCanonicalPath());
                File previewImage =
                    new File(AppContext.getContext().getFilesDir() + File.separator + "content" + File.separator
                        + "aifilter" + File.separator + materialsCutContent.getContentId(),
                        materialsCutContent.getContentId() + ".JPEG");
                materialsCutContent.setPreviewImageUrl(previewImage.getCanonicalPath());
            } catch (IOException e) {
                // The local path is set before the preview path is built, so a failure at the
                // preview step leaves the new local path with the old preview URL.
                Log.e(TAG, "setPreviewImageUrl error");
            }
        }
    }

    /**
     * Delete material information that meets the specified conditions.
     *
     * @param contentId material id
     * @return Whether the deletion is successful
     */
    public boolean deleteMaterialsCutContent(String contentId) {
        // Null and empty IDs are both rejected before any query.
        if (TextUtils.isEmpty(contentId)) {
            Log.e(TAG, "deleteMaterialsCutContent fail because contentId is empty");
            return false;
        }
        // The context matters here because deleteProject passes it to each FileUtil.delete call.
        if (mContext == null || mContext.get() == null) {
            return false;
        }
        List<WhereCondition> problems = new ArrayList<>();
        // Equality on CONTENT_ID returns every row with this ID, but deleteProject acts only on
        // the first.
        problems.add(MaterialsCutContentBeanDao.Properties.CONTENT_ID.eq(contentId));
        List<MaterialsCutContentBean> materialsCutContentBeans = DBManager.getInstance()
            .queryByCondition(MaterialsCutContentBean.class, problems);
        return deleteProject(materialsCutContentBeans);
    }

    /**
     * Query all material information in the local database.
     *
     * @return A list of all queried materials
     */
    public List<MaterialsCutContent> queryAllMaterials() {
        if (mContext == null || mContext.get() == null) {
            return new ArrayList<>();
        }
        // No filter: every stored row is converted in query order.
        List<MaterialsCutContentBean> cutContentBeans = DBManager.getInstance().queryAll(MaterialsCutContentBean.class);
        List<MaterialsCutContent> contentArrayList = new ArrayList<>();
        for (MaterialsCutContentBean materialsCutContentBean : cutContentBeans) {
            MaterialsCutContent content = new MaterialsCutContent();
            content.setContentId(materialsCutContentBean.getContentId());
            content.setContentName(materialsCutContentBean.getContentName());
            content.setDuration(materialsCutContentBean.getDuration());
            // Like the other query methods, this one maps the unzip path, not the zip path, into
            // the local path.
            content.setLocalPath(materialsCutContentBean.getLocalUnzipPath());
            content.setDownloadUrl(materialsCutContentBean.getDownloadUrl());
            content.setPreviewImageUrl(materialsCutContentBean.getPreviewUrl());
            Long longType = materialsCutContentBean.getType();
            // A null type column leaves the content's type at whatever MaterialsCutContent sets by
            // default.
            if (longType != null) {
                content.setType(longType.intValue());
            }
            contentArrayList.add(content);
        }
        return contentArrayList;
    }

    /**
     * Query material information that meets specified conditions from the database.
     *
     * @param type Material type
     * @return A list of materials that meet the qualifications
     */
    public List<MaterialsCutContent> queryMaterialsByType(int type) throws ClassCastException{
        // Rejects types that are not values of MaterialsCutContentType before querying; the
        // reflection scan runs again on every call.
        if (!getIntegers().contains(type)) {
            Log.e(TAG, "queryMaterialsCutContentById fail because type is illegal");
            return new ArrayList<>();
        }
        if (mContext == null || mContext.get() == null) {
            return new ArrayList<>();
        }
        List<WhereCondition> problems = new ArrayList<>();
        problems.add(MaterialsCutContentBeanDao.Properties.TYPE.eq(type));
        List<MaterialsCutContentBean> materialsCutContentBeanList = DBManager.getInstance()
            .queryByCondition(MaterialsCutContentBean.class, problems);
        List<MaterialsCutContent> contentList = new ArrayList<>();
        if (materialsCutContentBeanList != null && materialsCutContentBeanList.size() > 0) {
            for (MaterialsCutContentBean materialsCutContentBean : materialsCutContentBeanList) {
                MaterialsCutContent content = new MaterialsCutContent();
                content.setContentId(materialsCutContentBean.getContentId());
                content.setContentName(materialsCutContentBean.getContentName());
                content.setDuration(materialsCutContentBean.getDuration());
                content.setLocalPath(materialsCutContentBean.getLocalUnzipPath());
                content.setDownloadUrl(materialsCutContentBean.getDownloadUrl());
                content.setPreviewImageUrl(materialsCutContentBean.getPreviewUrl());
                // Taken from the argument, which equals each bean's type column because of the
                // query condition.
                content.setType(type);
                contentList.add(content);
            }
        }
        return contentList;
    }

    /**
     * Query material information that meets specified conditions from the database.
     *
     * @param contentId material id
     * @return Material entity class information
     */
    public MaterialsCutContent queryMaterialsCutContentById(String contentId) throws ClassCastException{
        // A null or empty ID and a missing context both return a fresh MaterialsCutContent instead
        // of null, so callers see a miss as an object with unset fields.
        if (TextUtils.isEmpty(contentId)) {
            Log.e(TAG, "queryMaterialsCutContentById fail because contentId is empty");
            return new MaterialsCutContent();
        }
        if (mContext == null || mContext.get() == null) {
            return new MaterialsCutContent();
        }
        List<WhereCondition> problems = new ArrayList<>();
        problems.add(MaterialsCutContentBeanDao.Properties.CONTENT_ID.eq(contentId));
        List<MaterialsCutContentBean> materialsCutContentBeanList = DBManager.getInstance()
            .queryByCondition(MaterialsCutContentBean.class, problems);
        MaterialsCutContent content = new MaterialsCutContent();
        if (materialsCutContentBeanList != null && materialsCutContentBeanList.size() > 0) {
            // Only the first matching row is converted; when nothing matches, the blank object
            // created above is returned.
            MaterialsCutContentBean materialsCutContentBean = materialsCutContentBeanList.get(0);
            content.setContentId(materialsCutContentBean.getContentId());
            content.setContentName(materialsCutContentBean.getContentName());
            content.setDuration(materialsCutContentBean.getDuration());
            content.setLocalPath(materialsCutContentBean.getLocalUnzipPath());
            content.setDownloadUrl(materialsCutContentBean.getDownloadUrl());
            content.setPreviewImageUrl(materialsCutContentBean.getPreviewUrl());
            Long longType = materialsCutContentBean.getType();
            if (longType != null) {
                content.setType(longType.intValue());
            }
        }
        return content;
    }

    /**
     * Update the MaterialsCutContent entity class information.
     *
     * @param materialsCutContent The entity class of the material
     * @return Update result
     */
    public boolean updateMaterialsCutContent(MaterialsCutContent materialsCutContent) {
        boolean isUpdateSuccess = false;
        // Null input returns false without touching the database.
        if (materialsCutContent != null) {
            if (mContext == null || mContext.get() == null) {
                return false;
            }
            // Fill in the local paths of the material
            saveToLocal(materialsCutContent);
            // Built after saveToLocal so that, for type 14, the paths it set reach the unzip-path
            // and preview columns.
            MaterialsCutContentBean materialsCutContentBean = new MaterialsCutContentBean();
            materialsCutContentBean.setContentId(materialsCutContent.getContentId());
            materialsCutContentBean.setContentName(materialsCutContent.getContentName());
            materialsCutContentBean.setDuration(materialsCutContent.getDuration());
            materialsCutContentBean.setType((long) materialsCutContent.getType());
            materialsCutContentBean.setDownloadUrl(materialsCutContent.getDownloadUrl());
            // The content's local path goes to the unzip column, mirroring the query methods,
            // which read that column back as the local path; the zip path is stored but never read
            // back by them.
            materialsCutContentBean.setLocalUnzipPath(materialsCutContent.getLocalPath());
            materialsCutContentBean.setLocalZipPath(materialsCutContent.getLocalZipPath());
            materialsCutContentBean.setPreviewUrl(materialsCutContent.getPreviewImageUrl());
            long objectId = DBManager.getInstance().insertOrReplace(materialsCutContentBean);
            // -1 from insertOrReplace counts as failure; any other returned ID counts as success.
            if (objectId != -1) {
                isUpdateSuccess = true;
            }
        }
        return isUpdateSuccess;
    }
}
