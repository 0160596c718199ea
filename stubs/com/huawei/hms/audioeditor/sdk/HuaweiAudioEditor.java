// Stand-in for the audio-editor SDK's multitrack editor engine com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor (the
// SDK can't be had): a timeline of lanes and clips; playback is silent (it only moves the time), drafts are not
// kept, and the export renders the audible clips with their trims, speed, volume and fades through ffmpeg.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataProject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class HuaweiAudioEditor {
    public interface ExportAudioCallback {
        void onCompileProgress(long taskId, long progress);

        void onCompileFinished();

        void onCompileFailed(int errCode, String errMsg);
    }

    public interface PlayCallback {
        void onPlayProgress(long timeStamp);

        void onPlayFinished();

        void onPlayStopped();

        void onPlayFailed();
    }

    public interface SeekCallback {
        void onSeekFinished();
    }

    private static volatile HuaweiAudioEditor instance;

    private final HAETimeLine timeLine = new HAETimeLine();
    private final String projectId;
    private final AtomicBoolean exportCancel = new AtomicBoolean(false);
    private ExportAudioCallback exportAudioCallback;
    private PlayCallback playCallback;
    private final Handler playHandler = new Handler(Looper.getMainLooper());

    private HuaweiAudioEditor(String projectId) {
        this.projectId = projectId;
    }

    public HuaweiAudioEditor() {
        this(UUID.randomUUID().toString());
    }

    public static HuaweiAudioEditor create(Context context) {
        instance = new HuaweiAudioEditor();
        return instance;
    }

    public static HuaweiAudioEditor create(Context context, String projectId) {
        instance = new HuaweiAudioEditor(projectId);
        return instance;
    }

    public static HuaweiAudioEditor getInstance() {
        return instance;
    }

    public void initEnvironment() {
        if (timeLine.getAllAudioLane().isEmpty()) {
            timeLine.appendAudioLane();
        }
    }

    public HAETimeLine getTimeLine() {
        return timeLine;
    }

    public String getProjectId() {
        return projectId;
    }

    // drafts are not kept by this stand-in
    public HAEDataProject getProjectData(String projectId) {
        return null;
    }

    public void restoreProject(HAEDataProject project) {
    }

    public void saveProject(LaunchCallback callback) {
    }

    public static List<HAEProject> getDraftProjects() {
        return new ArrayList<>();
    }

    public static int getDraftNum() {
        return 0;
    }

    public static int deleteProject(List<String> projectIds, DraftCallback callback) {
        return 0;
    }

    public static boolean updateProjectName(String projectId, String name, DraftCallback callback) {
        return false;
    }

    public static String copyProjectById(String projectId, String name, DraftCallback callback) {
        return "";
    }

    public void stopEditor() {
        pauseTimeLine();
        if (instance == this) {
            instance = null;
        }
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    public void playTimeLine(long startTime, long endTime) {
        playHandler.removeCallbacksAndMessages(null);
        playUntil(startTime, endTime);
    }

    // the play's clock: the time moves on every 40 ms and is reported until the range's end
    private void playUntil(long time, long endTime) {
        timeLine.setCurrentTime(Math.min(time, endTime));
        // With no PlayCallback set, the time is set once and never moves on, so nothing plays at
        // all; the SDK's playback runs whether or not a callback listens.
        if (playCallback == null) {
            return;
        }
        playCallback.onPlayProgress(Math.min(time, endTime));
        if (time >= endTime) {
            playCallback.onPlayFinished();
        } else {
            playHandler.postDelayed(() -> playUntil(time + 40, endTime), 40);
        }
    }

    public void pauseTimeLine() {
        playHandler.removeCallbacksAndMessages(null);
        if (playCallback != null) {
            playCallback.onPlayStopped();
        }
    }

    public void seekTimeLine(long time) {
        timeLine.setCurrentTime(Math.max(0, time));
    }

    public void seekTimeLine(long time, SeekCallback callback) {
        seekTimeLine(time);
        if (callback != null) {
            callback.onSeekFinished();
        }
    }

    public void setExportAudioCallback(ExportAudioCallback exportAudioCallback) {
        this.exportAudioCallback = exportAudioCallback;
    }

    public void interruptAudioExport() {
        exportCancel.set(true);
    }

    /** Renders the timeline to outputPath (blocking); the result comes through the export callback. */
    public void exportAudio(HAEAudioProperty property, String outputPath) {
        exportCancel.set(false);
        ExportAudioCallback callback = exportAudioCallback;
        boolean solo = timeLine.hasSoloLane();
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder mix = new StringBuilder();
        int n = 0;
        for (HAEAudioLane lane : timeLine.getAllAudioLane()) {
            if (solo ? lane.getMute() != 3 : lane.getMute() != 0) {
                continue;
            }
            for (HAEAsset asset : lane.getAssets()) {
                if (!(asset instanceof HAEAudioAsset) || ((HAEAudioAsset) asset).getMuteState()) {
                    continue;
                }
                args.add("-i");
                args.add(asset.getPath());
                graph.append(((HAEAudioAsset) asset).filter(n)).append(";[a").append(n).append(']');
                // a one-channel clip goes to both channels at its own level (ffmpeg's upmix lowers it by 3 dB)
                graph.append(((HAEAudioAsset) asset).getChannelCount() == 1 ? "pan=stereo|FL=FL+FC|FR=FR+FC" : "anull");
                graph.append("[b").append(n).append("];");
                mix.append("[b").append(n).append(']');
                n++;
            }
        }
        if (n == 0) {
            if (callback != null) {
                callback.onCompileFailed(-1, "timeline is empty");
            }
            return;
        }
        graph.append(mix).append("amix=inputs=").append(n).append(":normalize=0[out]");
        args.add("-filter_complex");
        args.add(graph.toString());
        args.add("-map");
        args.add("[out]");
        if (property != null && property.getSampleRate() > 0) {
            args.add("-ar");
            args.add(String.valueOf(property.getSampleRate()));
        }
        if (property != null && property.getChannels() > 0) {
            args.add("-ac");
            args.add(String.valueOf(property.getChannels()));
        }
        args.add(outputPath);
        long totalUs = timeLine.getDuration() * 1000;
        int code = FFmpegTool.run(args, totalUs, exportCancel::get, percent -> {
            if (callback != null) {
                callback.onCompileProgress(0, percent);
            }
        });
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onCompileFinished();
        } else {
            callback.onCompileFailed(code, "export failed");
        }
    }
}
