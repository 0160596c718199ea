/*
 * Handler bound to a given Looper that runs speech-synthesis control messages on that looper's
 * thread, dispatching on msg.what to the shared SpeechSynthesisController. Depending on the code,
 * it processes and plays a request, stops or resumes the player, releases the engine, resources
 * and player, or forwards an error to the controller's callback.
 */
package com.huawei.hms.audioeditor.sdk.d;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError;

class EventHandler extends Handler {

    final SpeechSynthesisController controller;

    EventHandler(SpeechSynthesisController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4: // new request
                // Messages whose obj is not a TtsRequest are ignored.
                if (msg.obj instanceof TtsRequest) {
                    TtsRequest event = (TtsRequest) msg.obj;
                    controller.processRequest(event);
                    controller.checkNextTask();
                    // Requests marked for external playback are processed and the next task is
                    // checked, but the controller's own player is not started.
                    if (!event.isExternalPlayback()) {
                        controller.player.play();
                    }
                }
                break;
            case 5:
                controller.player.stop();
                break;
            case 6:
                controller.checkNextTask();
                controller.player.play();
                break;
            case 7: // release
                // Release order is engine first, then controller resources, then the player.
                controller.engine.release();
                controller.releaseResources();
                controller.player.release();
                break;

            case 8: // error
                // Error details travel in the message Bundle under taskId, errMsg and errId, and
                // msg.obj becomes the error's extra. getInt returns 0 when errId is absent.
                BaseBundle data = msg.getData();
                String taskId = data.getString("taskId");
                String errMsg = data.getString("errMsg");
                int errId = data.getInt("errId");
                Object arg = msg.obj;
                HAEAiDubbingError aiDubbingError =
                        new HAEAiDubbingError.Builder().setErrorCode(errId).setErrorMsg(errMsg).setExtra(arg).build();
                controller.getCallback().onError(taskId, aiDubbingError);
                break;
            default:
                break;
        }
    }
}
