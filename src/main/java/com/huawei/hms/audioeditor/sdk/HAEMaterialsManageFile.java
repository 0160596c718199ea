/*
 * Lists and downloads cloud audio materials for the caller: browsing goes from a father id to its
 * columns and then to pages of materials, and each download is a URL lookup by material id
 * followed by a file download. Every request is passed to MaterialsCloudDataManager along with a
 * callback object that wraps the caller's callback and this instance. Two fields are shared across
 * calls: materialType is stored by getMaterialsByColumnId and later sent by getDownLoadUrlById,
 * and the cancelled flag is set by cancelDownloadTasks, cleared by getDownLoadUrlById and read
 * through isCancelled. Failed cloud calls come back through notifyError, which turns cloud error
 * codes into the codes given to the caller.
 */
package com.huawei.hms.audioeditor.sdk;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsCutColumnEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsCutContentEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownLoadEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;

public class HAEMaterialsManageFile {

    /**
     * Material type sent with download-URL requests. It starts as "sound_section" and is
     * overwritten by every getMaterialsByColumnId call, even one that then fails validation, so
     * the most recent listing call decides the type that getDownLoadUrlById uses.
     */
    public String materialType = "sound_section";

    /**
     * Set by cancelDownloadTasks and cleared by getDownLoadUrlById; code outside the instance
     * reads it only through the static isCancelled.
     */
    private boolean cancelled = false;

    @KeepOriginal
    public HAEMaterialsManageFile() {
    }

    @KeepOriginal
    public void cancelDownloadTasks() {
        // The flag is raised before the cloud manager is asked to cancel its tasks.
        cancelled = true;
        MaterialsCloudDataManager.cancelDownloadTasks();
    }

    @KeepOriginal
    public void getFatherId(MaterialsCallBack callBack) {
        // The wrapper callback holds this instance as well as the caller's callback, so results
        // and errors can be routed back through isCancelled and notifyError.
        MaterialsCloudDataManager.getFatherId(new FatherIdCallback(this, callBack));
    }

    @KeepOriginal
    public void getColumnsByFatherColumnId(String fatherId, MaterialsCallBack callBack) {
        MaterialsCutColumnEvent event = new MaterialsCutColumnEvent();
        event.setMaterialMenuId(fatherId);
        MaterialsCloudDataManager.getColumnsByFatherColumnId(event, new ColumnsCallback(this, callBack));
    }

    @KeepOriginal
    public void getMaterialsByColumnId(String materialType, String columnId, int offset, int pageSize, MaterialsCallBack callBack) {
        // Stored before any validation, so a call rejected below still changes the type used by
        // later download-URL requests.
        this.materialType = materialType;
        MaterialsCutContentEvent event = new MaterialsCutContentEvent();
        event.setColumnId(columnId);
        event.setMaterialMenuId(materialType);
        event.setOffset(offset);
        event.setCount(pageSize);

        // The event is built first but never sent if validation fails. For example, pageSize 0 or
        // offset -1 reports onError(2008) and no request is made.
        if (pageSize <= 0 || offset < 0) {
            if (callBack != null) {
                callBack.onError(2008);
            }
            return;
        }

        if (TextUtils.isEmpty(columnId)) {
            if (callBack != null) {
                callBack.onError(2008);
            }
            return;
        }
        // Reached only with a positive page size, a non-negative offset and a non-empty column id.
        MaterialsCloudDataManager.getMaterialsByColumnId(event, new MaterialsContentCallback(this, callBack));
    }

    @KeepOriginal
    public void getDownLoadUrlById(String materialsId, MaterialsCallBack callBack) {
        if (TextUtils.isEmpty(materialsId)) {
            if (callBack != null) {
                callBack.onError(2008);
            }
            return;
        }

        // Clears any earlier cancel, so isCancelled reports false while this new lookup runs.
        cancelled = false;

        MaterialsDownLoadEvent event = new MaterialsDownLoadEvent();
        event.setMaterialsId(materialsId);
        // Takes the type from the most recent getMaterialsByColumnId call, or the default if there
        // has been none.
        event.setMaterialType(materialType);
        MaterialsCloudDataManager.setUI(false);
        MaterialsCloudDataManager.getDownLoadUrlById(event, new DownLoadUrlCallback(this, callBack));
    }

    @KeepOriginal
    public void downloadResource(String resUrl, String downloadDir, String fileId, MaterialsDownloadCallBack callBack) {
        // The URL must be non-empty, must pass NetworkUtil.isURL and must contain '?'; if any
        // check fails the callback gets 8009 and nothing else runs.
        boolean errorFlag = true;
        if (!TextUtils.isEmpty(resUrl) && NetworkUtil.isURL(resUrl) && resUrl.contains("?")) {
            errorFlag = false;
        }
        if (errorFlag) {
            if (callBack != null) {
                callBack.onDownloadFailed(8009);
            }
            return;
        }

        String fileSuffix = null;
        // Each failed check reports exactly one code and leaves fileSuffix null. An empty
        // directory or a path that is not a directory gives 8006, and an empty file id gives 8007.
        if (TextUtils.isEmpty(downloadDir)) {
            if (callBack != null) {
                callBack.onDownloadFailed(8006);
            }
        } else if (!new File(downloadDir).isDirectory()) {
            if (callBack != null) {
                callBack.onDownloadFailed(8006);
            }
        } else if (TextUtils.isEmpty(fileId)) {
            if (callBack != null) {
                callBack.onDownloadFailed(8007);
            }
        } else {
            // The suffix is taken from the part of the URL before the last '?'. For example, a URL
            // ending in "/clip.mp3?k=v" is cut to "/clip.mp3", which gives the suffix ".mp3".
            String resTempUrl = resUrl.substring(0, resUrl.lastIndexOf("?"));
            fileSuffix = resTempUrl.substring(resTempUrl.lastIndexOf("."));

            // Only a suffix of exactly four characters, dot included, is accepted; ".flac" has
            // five and is reported as 8009.
            if (TextUtils.isEmpty(fileSuffix) || fileSuffix.length() != 4) {
                if (callBack != null) {
                    callBack.onDownloadFailed(8009);
                }
                fileSuffix = null;
            } else {
                // With file id "abc" and suffix ".mp3", the target is "abc.mp3" inside
                // downloadDir. If that file already exists the callback gets 1006 and no download
                // starts.
                if (new File(downloadDir, String.format("%s%s", fileId, fileSuffix)).exists()) {
                    if (callBack != null) {
                        callBack.onDownloadFailed(1006);
                    }
                    fileSuffix = null;
                }
            }
        }

        // null here means one of the checks above has already reported a failure.
        if (fileSuffix == null) {
            return;
        }

        // Write access is tested with a probe name made of the current time in milliseconds, the
        // file id and the suffix, so it does not clash with the target file. If the test fails,
        // the error is logged and 2002 is reported.
        if (!FileUtil.checkFileWritePermission(downloadDir, System.currentTimeMillis() + fileId + fileSuffix)) {
            SmartLog.e("HAEMaterialsManageFile", "no StoragePermission!");
            if (callBack != null) {
                callBack.onDownloadFailed(2002);
            }
            return;
        }
        MaterialsDownloadResourceEvent event = new MaterialsDownloadResourceEvent();
        event.setContext(HAEEditorLibraryApplication.getContext());
        event.setUrl(resUrl);
        // The file id sent includes the suffix ("abc.mp3"), while the content id is the bare id
        // ("abc").
        event.setFileId(fileId + fileSuffix);
        event.setContentId(fileId);
        event.setDownloadDir(downloadDir);
        MaterialsCloudDataManager.downloadResource(event, new DownloadResourceCallback(this, callBack));
    }

    public static boolean isCancelled(HAEMaterialsManageFile file) {
        return file.cancelled;
    }

    public static void notifyError(HAEMaterialsManageFile file, Exception exception, MaterialsCallBack wrapperCallback) {
        file.handleError(exception, wrapperCallback);
    }

    // Maps cloud error codes to the codes reported to the caller
    private void handleError(Exception exception, MaterialsCallBack wrapperCallback) {
        // Maps cloud error codes to caller codes: 4 or -4 becomes 2009, 401101 becomes 8010, 2002
        // becomes 2008 and 1001 becomes 4005. Each match returns at once.
        if (exception instanceof MaterialsException) {
            MaterialsException materialsException = (MaterialsException) exception;
            if ((materialsException.getErrorCode() == 4 || materialsException.getErrorCode() == -4) && wrapperCallback != null) {
                wrapperCallback.onError(2009);
                return;
            } else if (materialsException.getErrorCode() == 401101 && wrapperCallback != null) {
                wrapperCallback.onError(8010);
                return;
            } else if (materialsException.getErrorCode() == 2002 && wrapperCallback != null) {
                wrapperCallback.onError(2008);
                return;
            } else if (materialsException.getErrorCode() == 1001 && wrapperCallback != null) {
                wrapperCallback.onError(4005);
                return;
            }
        }
        // Any other code, any exception that is not a MaterialsException, and every case when the
        // callback is null end up here; with a non-null callback the caller gets 4004.
        if (wrapperCallback != null) {
            wrapperCallback.onError(4004);
        }
    }
}
