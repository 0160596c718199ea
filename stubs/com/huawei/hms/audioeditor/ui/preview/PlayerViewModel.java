// Stand-in for the audio-editor UI kit's player and 3-D remix view model (the kit can't be had): a remix runs through
// the SDK's HAE3DRemixFile, and its events reach the remix panel on the streams its observers read them from (a result
// on getCancelRemixData, a failure with status 3 on getRemixCompleteData, progress on getRemixProgressData).
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.remix.CancelCallback;
import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixFile;
import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.remix.RemixCallback;

public class PlayerViewModel extends AndroidViewModel {
    private final MutableLiveData<RemixBean> cancelRemixData = new MutableLiveData<>();
    private final MutableLiveData<RemixBean> remixCompleteData = new MutableLiveData<>();
    private final MutableLiveData<RemixBean> remixProgressData = new MutableLiveData<>();
    private volatile String remixing;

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
        remixing = audioPath + remixType;
        HAE3DRemixSetting setting = new HAE3DRemixSetting.Builder().setRemixType(remixType).setRemixPath(audioPath)
            .setRemixOutDir(getApplication().getFilesDir().getPath()).setRemixOutName(fileName).build();
        HAE3DRemixFile.getInstance().start3DRemixTask(setting, new RemixCallback() {
            @Override
            public void onCancel() {
                remixing = null;
            }

            @Override
            public void onFail(int errorCode) {
                remixing = null;
                RemixBean bean = new RemixBean();
                bean.setInAudioPath(audioPath);
                bean.setRemixType(remixType);
                bean.setStatus(3);
                remixCompleteData.postValue(bean);
            }

            @Override
            public void onFinish(RemixBean bean) {
                remixing = null;
                cancelRemixData.postValue(bean);
            }

            @Override
            public void onProcess(RemixBean bean) {
                remixProgressData.postValue(bean);
            }
        });
        return true;
    }

    public boolean isRemixing(String audioPath, HAE3DRemixSetting.RemixType remixType) {
        return (audioPath + remixType).equals(remixing);
    }

    public void cancelRemix(String audioPath, HAE3DRemixSetting.RemixType remixType) {
        if (isRemixing(audioPath, remixType)) {
            HAE3DRemixFile.getInstance().cancel(new CancelCallback() {
                @Override
                public void onResult() {
                    remixing = null;
                }

                @Override
                public void onFail(int errorCode) {
                }
            });
        }
    }

    public void stopPlay() {
    }
}
