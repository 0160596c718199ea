// Stand-in for the audio-editor UI kit's player and 3-D remix view model (the kit can't be had). The remix is a cloud
// service: no remix starts here.
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;

public class PlayerViewModel extends AndroidViewModel {
    private final MutableLiveData<RemixBean> cancelRemixData = new MutableLiveData<>();
    private final MutableLiveData<RemixBean> remixCompleteData = new MutableLiveData<>();
    private final MutableLiveData<RemixBean> remixProgressData = new MutableLiveData<>();

    public PlayerViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<RemixBean> getCancelRemixData() {
        return cancelRemixData;
    }

    public MutableLiveData<RemixBean> getRemixCompleteData() {
        return remixCompleteData;
    }

    public MutableLiveData<RemixBean> getRemixProgressData() {
        return remixProgressData;
    }

    public boolean startRemix(String audioPath, String fileName, HAE3DRemixSetting.RemixType remixType) {
        return false;
    }

    public boolean isRemixing(String audioPath, HAE3DRemixSetting.RemixType remixType) {
        return false;
    }

    public void cancelRemix(String audioPath, HAE3DRemixSetting.RemixType remixType) {
    }

    public void stopPlay() {
    }
}
