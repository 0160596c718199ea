package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel holding a single boolean flag
 */
public class ToggleViewModel extends AndroidViewModel {
    /**
     * Current flag value, false by default
     */
    public MutableLiveData<Boolean> flagLiveData;
    public ToggleViewModel(@NonNull Application application) {
        super(application);
        flagLiveData = new MutableLiveData<>();
        // Starts as false so observers never receive null. setValue must run on the main thread,
        // so construction and setFlag belong there.
        flagLiveData.setValue(false);
    }

    /**
     * Set the flag
     *
     * @param show
     */
    public void setFlag(boolean show) {
        flagLiveData.setValue(show);
    }
}
