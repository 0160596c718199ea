/*
 * One click listener is shared by several screens: host is cast to the screen that kind names, and
 * the button's work runs from there. Complaints go to the server through ApiManager, and feedback
 * goes through a coroutine on the activity's lifecycle scope. The two video tools behind feature
 * locks check their flag and otherwise start their job. The speed tool builds and runs an FFmpeg
 * command whose progress and result go to ConvertCallback. Each branch returns at once, and
 * results arrive later through observers and callbacks. Unknown kinds do nothing.
 */
package androidx.navigation;

import android.util.Log;
import android.view.View;

import com.talritor.noisereduction.bean.MediaInfo;
import androidx.lifecycle.LifecycleOwnerKt;

import com.talritor.noisereduction.net.ApiManager;
import com.talritor.noisereduction.ui.activity.ComplainActivity;
import com.talritor.noisereduction.ui.activity.ComplainActivity$submitXQ$1;
import com.talritor.noisereduction.ui.activity.FeedBackActivity;
import com.talritor.noisereduction.ui.activity.video.VideoCutTimeActivity;
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity;
import com.talritor.noisereduction.ui.activity.video.VideoStepActivity;
import com.talritor.noisereduction.ui.adapter.WorkAudioAdapter;
import com.talritor.noisereduction.ui.fragment.MediaListFragment;
import com.talritor.noisereduction.view.CommentDialog;

import app.audio.listeners.ConvertCallback;
import app.ffmpeg.FfmpegSubscriber;
import app.listeners.SubmitFeedbackCoroutine;
import app.listeners.ActivityCallbacks;
import flags.FeatureFlags;
import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import util.EventLogger;
import util.FileUtils;

/**
 * The save and submit buttons of several screens, by kind: 6 ComplainActivity, 7 FeedBackActivity,
 * 8 VideoCutTimeActivity, 9 VideoNoiseReductionActivity, 10 VideoStepActivity, 11 MediaListFragment.
 */
public final class c_2 implements View.OnClickListener {
    /**
     * Cast per kind in onClick, so the host and kind given to the constructor must match, or a
     * ClassCastException follows.
     */
    public final Object host;
    public final int kind;

    public c_2(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                ComplainActivity activity = (ComplainActivity) host;
                // The observer is bound to the activity's lifecycle, so LiveData stops delivering
                // to it once the activity is destroyed.
                activity.showLoading("加载中...");
                // The three fields are read at click time and sent as they are, including empty
                // text.
                ApiManager.Complainsrd(activity.getBinding().viewXQ.getText().toString(),
                        activity.getBinding().viewPhone.getText().toString(),
                        activity.getBinding().viewDD.getText().toString())
                        .observe(activity, new ComplainActivity$submitXQ$1(activity));
                return;
            }
            case 7: {
                FeedBackActivity activity = (FeedBackActivity) host;
                activity.showLoading("加载中...");
                // The lifecycle scope cancels the coroutine when the activity is destroyed; the
                // continuation given to SubmitFeedbackCoroutine does nothing with its result.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SubmitFeedbackCoroutine(activity, new Continuation<Object>() {
                            @Override
                            public CoroutineContext getContext() {
                                return EmptyCoroutineContext.INSTANCE;
                            }

                            @Override
                            public void resumeWith(Object result) {
                            }
                        }));
                return;
            }
            case 8: {
                VideoCutTimeActivity activity = (VideoCutTimeActivity) host;
                // While the flag is locked, a CommentDialog is shown instead of cutting, with
                // ActivityCallbacks kind 6 as its listener; otherwise the cut starts right away.
                if (FeatureFlags.isLocked("VIDEO_TAG_CUTTIME")) {
                    new CommentDialog(activity, "WATCH_TV_VIDEO_NOISEREDUCTIO", new ActivityCallbacks(activity, 6)).show();
                } else {
                    activity.cutVideo();
                }
                return;
            }
            case 9: {
                VideoNoiseReductionActivity activity = (VideoNoiseReductionActivity) host;
                // This is the same gate as kind 8 under its own flag, with ActivityCallbacks kind
                // 9 as the listener.
                if (FeatureFlags.isLocked("VIDEO_TAG_NOISEREDUCTIO")) {
                    new CommentDialog(activity, "WATCH_TV_VIDEO_NOISEREDUCTIO", new ActivityCallbacks(activity, 9)).show();
                } else {
                    activity.applyNoiseReduction();
                }
                return;
            }
            case 10:
                changeVideoSpeed((VideoStepActivity) host);
                return;
            case 11: {
                // Select all / none of the works list in edit mode.
                MediaListFragment fragment = (MediaListFragment) host;
                WorkAudioAdapter adapter = fragment.audioAdapter;
                // The adapter's flag is flipped and then copied to every item, which keeps the
                // toggle and the rows in step. For example, with the flag false and 2 of 5 rows
                // ticked by hand, one tap ticks all 5, and the next tap clears all 5.
                adapter.allSelected = !adapter.allSelected;
                for (MediaInfo item : fragment.audioList) {
                    item.setSelect(adapter.allSelected);
                }
                // There is one full refresh after the loop instead of one per row.
                adapter.notifyDataSetChanged();
                return;
            }
            default:
        }
    }

    /** Video speed: the picture by setpts and the sound by atempo, both at playbackSpeed. */
    private static void changeVideoSpeed(VideoStepActivity activity) {
        // The loading dialog stays up until ConvertCallback closes it on finish, cancel or error.
        activity.showLoading("视频正在处理中...");
        // The path is held in a Ref.ObjectRef, which ConvertCallback reads when the job ends to
        // scan the file.
        Ref.ObjectRef<String> output = new Ref.ObjectRef<>();
        output.element = String.valueOf(EventLogger.resolvePath(activity, FileUtils.createFile(activity, ".mp4", "视频变速")));
        // speed is read once, so changing it after this tap does not affect the running job.
        float speed = activity.playbackSpeed;
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(activity.videoPath);
        cmdlist.append("-filter_complex");
        // setpts=PTS/speed compresses the picture's timestamps, and atempo changes the sound's
        // tempo by the same factor. For example, speed 2.0 gives setpts=PTS/2.0 and atempo=2.0, so
        // a 60 s clip becomes 30 s. The float prints as 2.0, not 2.
        cmdlist.append("[0:v]setpts=PTS/" + speed + "[v];[0:a]atempo=" + speed + "[a]");
        // Mapping both labelled outputs puts only the filtered streams into the file.
        cmdlist.append("-map");
        cmdlist.append("[v]");
        cmdlist.append("-map");
        cmdlist.append("[a]");
        // superfast trades a larger file for faster encoding.
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        // FFmpeg treats the trailing argument, which has no option before it, as the output file,
        // so it must stay last.
        cmdlist.append(output.element);
        String[] commands = cmdlist.build();
        Log.i("====FFmpegUtils", "cmds：" + String.join(" ", commands));
        // The FfmpegSubscriber wraps ConvertCallback kind 5, so progress uses the video wording
        // and success opens the video works list.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
                .b(new FfmpegSubscriber(1, new ConvertCallback(activity, output, 5), "VIDEO_TAG_STEP"));
    }
}
