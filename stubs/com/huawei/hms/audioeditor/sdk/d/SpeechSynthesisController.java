// Stand-in for the audio-editor SDK's AI dubbing controller com.huawei.hms.audioeditor.sdk.d.SpeechSynthesisController (the
// SDK can't be had). Dubbing is a cloud text-to-speech service that can't be reached here: each request is answered
// through the callback's error path with the SDK's "network unavailable" code 2009.
package com.huawei.hms.audioeditor.sdk.d;

import android.os.Bundle;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesisController {
    /** The speech engine; none runs here. */
    public static final class Engine {
        public void release() {
        }
    }

    /** The player of synthesized speech; nothing is ever synthesized here. */
    public static final class Player {
        public void play() {
        }

        public void stop() {
        }

        public void release() {
        }
    }

    public final Engine engine = new Engine();
    public final Player player = new Player();

    private final HAEAiDubbingCallback callback;
    private final Map<Integer, Integer> errorCodeMap = new HashMap<>();
    private final ArrayDeque<TtsRequest> pending = new ArrayDeque<>();
    private final SpeechListener listener = new SpeechListenerAdapter(this);
    private volatile boolean idle = true;

    public SpeechSynthesisController(HAEAiDubbingCallback callback) {
        this.callback = callback;
    }

    public HAEAiDubbingCallback getCallback() {
        return callback;
    }

    public Map<Integer, Integer> getErrorCodeMap() {
        return errorCodeMap;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public void processRequest(TtsRequest request) {
        if (request != null) {
            pending.add(request);
        }
    }

    /** Starts the next queued request when idle; the cloud can't be reached, so it fails at once. */
    public void checkNextTask() {
        TtsRequest next = idle ? pending.poll() : null;
        if (next == null) {
            return;
        }
        idle = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("playExter", next.isExternalPlayback());
        listener.onEvent(next.getTaskId(), 0, bundle);
        listener.onError(next.getTaskId(), 2009, "dubbing cloud is not reachable");
    }

    public void onTaskResult(TaskResult result) {
    }

    public void releaseResources() {
        pending.clear();
        idle = true;
    }
}
