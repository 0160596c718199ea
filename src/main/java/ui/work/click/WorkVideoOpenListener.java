/*
 * Opens VideoShowActivity for the clicked video, passing the file path under the extra key
 * "INTENT_KER" and starting it from the activity that hosts the adapter's edit fragment.
 */
package ui.work.click;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.activity.video.VideoShowActivity;
import com.talritor.noisereduction.ui.adapter.WorkVideoAdapter;

import app.ui.listeners.VideoFragmentHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WorkVideoOpenListener implements View.OnClickListener {
    public final MediaInfo mediaInfo;
    public final WorkVideoAdapter adapter;
    public WorkVideoOpenListener(MediaInfo mediaInfo, WorkVideoAdapter adapter) {
        this.mediaInfo=mediaInfo;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        mediaInfo.getDisplayName();
        Log.i("===","=="+mediaInfo.getDisplayName());

        VideoFragmentHolder  editListener= adapter.editListener;
        // Throws if the adapter's editListener was never set.
        Intrinsics.checkNotNull(editListener);
        Intrinsics.checkNotNullParameter(mediaInfo, "item");
        Log.i("===","position:"+mediaInfo.getDisplayName());
        Intent intent = new Intent();
        Fragment fragment = editListener.fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        intent.setClass(fragment.requireActivity(), VideoShowActivity.class);
        intent.putExtra("INTENT_KER", mediaInfo.getPath());
        fragment.requireActivity().startActivity(intent);
    }
}
