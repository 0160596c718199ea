package app.ui;

import android.util.Log;

import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import convert.OnFinishListener;
import util.ParcelReader;

public final class VideoBatchFormatConvertCallback implements OnFinishListener {
    public final int action;
    public final VideoBatchFormatActivity activity;

    public VideoBatchFormatConvertCallback(VideoBatchFormatActivity videoBatchFormatActivity, int i) {
        this.action = i;
        this.activity = videoBatchFormatActivity;
    }

    @Override
    public final void onConvertDone() {
        StringBuilder sb;
        int i = this.action;
        VideoBatchFormatActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.dismissProgress();
                LiveDataBus.channel("REFRESH_VIDEO_CONVER").postValue("REFRESH_VIDEO_CONVER");
                // A missing count reads as 0, so the first finished conversion stores 1.
                Integer intOrZero = PreferenceStore.getIntOrZero("VIDEO_TAG_FORMAT_BATCH");
                ParcelReader.checkNotNull(intOrZero);
                sb = new StringBuilder("VIDEO_TAG_FORMAT_BATCH：");
                sb.append(intOrZero.intValue() + 1);
                Log.i("=======", sb.toString());
                PreferenceStore.putValue(Integer.valueOf(intOrZero.intValue() + 1), "VIDEO_TAG_FORMAT_BATCH");
                // reads the dispatcher holder before the scope is built
                kotlinx.coroutines.scheduling.d_2 scheduler = kotlinx.coroutines.h0_2.a;
                // The task runs in a new scope built on the dispatcher held by n_2.a, and the
                // dialog is shown from there.
                ParcelReader.launch(kotlinx.coroutines.y_2.a(kotlinx.coroutines.internal.n_2.a), null, new ShowConvertSuccessTask(activity, null), 3);
                return;
            default:
                activity.dismissProgress();
                LiveDataBus.channel("REFRESH_VIDEO_CONVER").postValue("REFRESH_VIDEO_CONVER");
                Integer intOrZero2 = PreferenceStore.getIntOrZero("VIDEO_TAG_FORMAT_BATCH");
                ParcelReader.checkNotNull(intOrZero2);
                sb = new StringBuilder("VIDEO_TAG_FORMAT_BATCH：");
                sb.append(intOrZero2.intValue() + 1);
                Log.i("=======", sb.toString());
                PreferenceStore.putValue(Integer.valueOf(intOrZero2.intValue() + 1), "VIDEO_TAG_FORMAT_BATCH");
                kotlinx.coroutines.scheduling.d_2 scheduler2 = kotlinx.coroutines.h0_2.a;
                ParcelReader.launch(kotlinx.coroutines.y_2.a(kotlinx.coroutines.internal.n_2.a), null, new ConvertSuccessDialogJob(activity, null), 3);
                return;
        }
    }
}
