package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * Play window editing page - new Asset copy asset and information delivery operations
 */
public class AssetCopyViewModel extends AndroidViewModel {
    /**
     * tag
     */
    private static final String TAG = "g";

    private EditPreviewViewModel session;

    /**
     * constructor of AssetCopyViewModel
     *
     * @param application
     */
    public AssetCopyViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Update the EditPreviewViewModel session
     *
     * @param session session
     */
    public void setEditViewModel(EditPreviewViewModel session) {
        this.session = session;
    }

    /**
     * Select the type of asset copy
     *
     * @param type Selection type(1:copy and insert,2: copy and cover)
     */
    public void selectCopyMode(int type) {
        // Type 1 inserts the copy and type 2 copies over existing content; any other value only
        // logs.
        if (type == 1) {
            insertAssetCopy(false);
        } else if (type == 2) {
            insertAssetCopy(true);
        } else {
            SmartLog.e(TAG, "No choose copy type!");
        }
    }

    /**
     * Execute copy asset
     *
     * @param isReplace Whether to overwrite
     */
    private void insertAssetCopy(boolean isReplace) {
        HAEAsset asset = session.findSelectedAsset();
        // Requires an editor with a timeline and a selected audio asset; otherwise nothing is
        // copied.
        if (session.getEditor() == null
            || session.getEditor().getTimeLine() == null
            || asset == null || asset.getType() != HAEAsset.HAEAssetType.AUDIO) {
            return;
        }
        // The playhead time is captured before the copy so the seek afterwards returns to the same
        // position.
        long currentTime = session.getTimeLine().getCurrentTime();
        HAELane laneCopy = LaneProvider.getInstance().getOrCreateEmptyLane();
        HAEAsset newAudioAsset = session.getTimeLine().copyAndInsertAsset(HAEAsset.HAEAssetType.AUDIO, asset,
                laneCopy.getIndex(), session.getTimeLine().getCurrentTime(), isReplace);
        if (newAudioAsset != null) {
            // The copy is selected only after the seek completes, through AssetSeekCallback; a
            // null copy skips both the seek and the selection.
            session.getEditor().seekTimeLine(currentTime, new AssetSeekCallback(this, newAudioAsset));
        }
    }

    /**
     * returns EditPreviewViewModel object
     *
     * @param viewModel AssetCopyViewModel instance
     * @return EditPreviewViewModel an object
     */
    public static EditPreviewViewModel getSession(AssetCopyViewModel viewModel) {
        // Static accessor that AssetSeekCallback uses to reach the session.
        return viewModel.session;
    }
}
