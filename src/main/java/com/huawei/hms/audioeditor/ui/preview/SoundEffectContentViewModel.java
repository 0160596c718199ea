package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsLocalDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsCutContentEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutContentResp;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.common.bean.DownloadProgress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Defines the view model class for sound effect details.
 */
public class SoundEffectContentViewModel extends AndroidViewModel {
    private final MutableLiveData<String> titleText = new MutableLiveData<>();

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final MutableLiveData<List<MaterialsCutContent>> contentList = new MutableLiveData<>();

    private final MutableLiveData<DownloadProgress> items = new MutableLiveData<>();

    private final MutableLiveData<DownloadProgress> downloadingItem = new MutableLiveData<>();

    private final MutableLiveData<DownloadProgress> downloadedItem = new MutableLiveData<>();

    private final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();

    private final MaterialsLocalDataManager localDataManager = new MaterialsLocalDataManager();

    /**
     * Constructor.
     *
     * @param application Global context information of the process
     */
    public SoundEffectContentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Handles a content response on behalf of the given view model.
     *
     * @param viewModel the view model
     * @param resp the content response
     * @param defaultMessage string resource shown when the response has no content
     */
    public static void processContentResponse(SoundEffectContentViewModel viewModel, MaterialsCutContentResp resp,
        int defaultMessage) {
        viewModel.handleContentResponse(resp, defaultMessage);
    }

    /**
     * Obtains the items LiveData of the given view model.
     *
     * @param viewModel the view model
     * @return liveData
     */
    public static MutableLiveData getItemsLiveData(SoundEffectContentViewModel viewModel) {
        return viewModel.items;
    }

    /**
     * Obtains the local data manager of the given view model.
     *
     * @param viewModel the view model
     * @return local data manager
     */
    public static MaterialsLocalDataManager getLocalDataManager(SoundEffectContentViewModel viewModel) {
        return viewModel.localDataManager;
    }

    /**
     * Obtains the downloaded item LiveData of the given view model.
     *
     * @param viewModel the view model
     * @return liveData
     */
    public static MutableLiveData getDownloadedItemLiveData(SoundEffectContentViewModel viewModel) {
        return viewModel.downloadedItem;
    }

    /**
     * Obtains the downloading item LiveData of the given view model.
     *
     * @param viewModel the view model
     * @return liveData
     */
    public static MutableLiveData getDownloadingItemLiveData(SoundEffectContentViewModel viewModel) {
        return viewModel.downloadingItem;
    }

    /**
     * Obtains the title LiveData of the given view model.
     *
     * @param viewModel the view model
     * @return liveData
     */
    public static MutableLiveData getTitleLiveData(SoundEffectContentViewModel viewModel) {
        return viewModel.titleText;
    }

    /**
     * Obtains LiveData that needs to be displayed downloading progress.
     *
     * @return liveData
     */
    public MutableLiveData<DownloadProgress> getDownloadingItem() {
        return downloadingItem;
    }

    /**
     * Obtains LiveData that needs to be displayed downloaded.
     *
     * @return liveData
     */
    public MutableLiveData<DownloadProgress> getDownloadedItem() {
        return downloadedItem;
    }

    /**
     * Obtains LiveData that needs to be displayed in the list.
     *
     * @return liveData
     */
    public MutableLiveData<DownloadProgress> getItems() {
        return items;
    }

    /**
     * Obtain the error message.
     *
     * @return liveData
     */
    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Obtains the material content under column.
     *
     * @param content column.
     *
     * @param offset paging parameter,indicating the displacement of the next page relative to the first page.
     */
    public void loadContents(MaterialsCutContent content, Integer offset) {
        MaterialsCutContentEvent event = new MaterialsCutContentEvent();
        event.setColumnId(content.getContentId());
        event.setMaterialMenuId(content.getMaterialMenuId());
        event.setKeyword(content.getKeyword());
        event.setOffset(offset);
        // Each page requests 20 items. The offset passed by the caller is forwarded unchanged.
        event.setCount(20);
        MaterialsCloudDataManager.getMaterialsByColumnId(event, new ContentCallbackListener(this));
    }

    /**
     * Posts results into this model's LiveData from the cloud callback thread, so every update
     * uses postValue. The response list is filtered in place, so the response object itself loses
     * the removed materials.
     */
    private void handleContentResponse(MaterialsCutContentResp resp, int defaultMessage) {
        // Drop materials that require a newer SDK version than this one
        for (Iterator<MaterialsCutContent> iterator = resp.getContentList().iterator(); iterator.hasNext();) {
            MaterialsCutContent item = iterator.next();
            int diff = compareVersion(item.getMinSDKVer(), "1.11.0.302");
            SmartLog.i("SoundEffectItemViewModel", "diff value is : " + diff);
            // Removal goes through the iterator because removing from the list inside the loop
            // would throw ConcurrentModificationException.
            if (diff == 1) {
                iterator.remove();
            }
        }
        int num = resp.getContentList().size();
        if (num > 0) {
            // The copy has the same size and order as the filtered response, so index i names the
            // same content in both lists.
            List<MaterialsCutContent> list = new ArrayList<>(resp.getContentList());
            for (int i = 0; i < resp.getContentList().size(); i++) {
                MaterialsCutContent byId = localDataManager.queryMaterialsCutContentById(resp.getContentList().get(i).getContentId());
                // The local record is dereferenced without a check, so the query must return an
                // object for every content id. Only records with a non-blank local path replace
                // the cloud item's path.
                if (!CommonUtils.isBlank(byId.getLocalPath())) {
                    MaterialsCutContent cut = list.get(i);
                    cut.setLocalPath(byId.getLocalPath());
                    list.set(i, cut);
                }
            }
            contentList.postValue(list);
        } else {
            // An empty page, including one where every item was filtered out, shows the caller's
            // fallback string resource instead of posting a list.
            errorMessage.postValue(getApplication().getString(defaultMessage));
        }
        // The filtered page size is compared with the server total. Filtering lowers the size, so
        // a filtered page can report more even when nothing remains.
        if(resp.getContentList().size() < resp.getTotal()) {
            hasMore.postValue(true);
        } else {
            hasMore.postValue(false);
        }
    }

    /**
     * Compares two dotted version strings part by part.
     * Returns 0 when either version is empty or both are equal.
     *
     * @param version version to compare
     * @param baseVersion version compared against
     * @return 1 if version is newer, -1 if it is older, otherwise 0
     */
    private static int compareVersion(String version, String baseVersion) {
        // Missing versions count as equal, so the caller never treats them as newer.
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(baseVersion)) {
            return 0;
        }
        if (version.equals(baseVersion)) {
            return 0;
        }
        // Each dot-separated part must be a plain integer, otherwise Integer.parseInt throws
        // NumberFormatException.
        String[] parts = version.split("\\.");
        String[] baseParts = baseVersion.split("\\.");
        int min = Math.min(parts.length, baseParts.length);
        int index = 0;
        int diff = 0;
        for (; index < min; index++) {
            diff = Integer.parseInt(parts[index]) - Integer.parseInt(baseParts[index]);
            if (diff != 0) {
                break;
            }
        }
        if (diff > 0) {
            return 1;
        }
        if (diff < 0) {
            return -1;
        }
        // Only reached when the shared parts are equal. Extra trailing parts decide the result
        // only if they are non-zero, so "1.2.0" equals "1.2" but "1.2.1" is newer.
        for (int i = index; i < parts.length; i++) {
            if (Integer.parseInt(parts[i]) > 0) {
                return 1;
            }
        }
        for (int i = index; i < baseParts.length; i++) {
            if (Integer.parseInt(baseParts[i]) > 0) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Downloads the selected material.
     *
     * @param parentPosition parent invoke the update of the position.
     * @param position child invoke the update of the position.
     * @param cutContent material Materials.
     */
    public void downloadContent(int parentPosition, int position, MaterialsCutContent cutContent) {
        // The progress object travels with the download callback so the listener can report
        // against this content and its list position.
        DownloadProgress downloadProgress = new DownloadProgress();
        downloadProgress.setParentPosition(parentPosition);
        downloadProgress.setPosition(position);
        downloadProgress.setContentId(cutContent.getContentId());
        downloadProgress.setContent(cutContent);

        MaterialsDownloadResourceEvent event = new MaterialsDownloadResourceEvent();
        event.setContentType(cutContent.getType());
        event.setContext(getApplication());
        event.setUrl(cutContent.getDownloadUrl());
        event.setContentId(cutContent.getContentId());
        event.setContentName(cutContent.getContentName());
        event.setCategoryName(cutContent.getCategoryName());
        event.setCategoryId(cutContent.getCategoryId());
        event.setCheckSum(cutContent.getFileCheckSum());
        event.setEncryptionKey(cutContent.getEncryptionKey());
        event.setFileId(cutContent.getFileId());
        MaterialsCloudDataManager.downloadResource(event, new DownloadCallbackListener(this, downloadProgress, cutContent));
    }

    /**
     * Obtains the liveData.
     *
     * @return boolean
     */
    public LiveData<Boolean> getHasMore() {
        return hasMore;
    }

    /**
     * Obtains the liveData.
     *
     * @return String
     */
    public MutableLiveData<String> getTitle() {
        return titleText;
    }

    /**
     * Obtains the liveData.
     *
     * @return List
     */
    public MutableLiveData<List<MaterialsCutContent>> getContentList() {
        return contentList;
    }


}
