/*
 * Runs one of two deferred download actions, chosen by kind. Kind 0 reports a failed download for
 * the session whose id is in info. Any other kind processes the DownloadModel in info with the
 * DownloadModelProcessor in target, marking the model as being processed while that runs.
 */
package app.download2;

import com.bytedance.sdk.component.utils.mj;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.task2.DownloadSessionManager;
import a0.DownloadModelProcessor;
import l5.DownloadModel;
import z5.DownloadStatusListener;

public final class DownloadTask implements Runnable {
    public final int kind;
    public final Object info;
    public final Object target;

    /**
     * The second argument goes into info and the first into target, so callers pass the processor
     * (or nothing) first and the session id or model second.
     */
    public DownloadTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.info = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.info;
        switch (i) {
            case 0:
                DownloadEnvironment.getMessageHandler().showMessage(3, DownloadEnvironment.getContext(), null, "下载失败，请重试！", null, 0);
                DownloadSession session = DownloadSessionManager.getInstance().findSession((String) obj);
                if (session != null) {
                    ConcurrentHashMap concurrentHashMap = session.listeners;
                    // Listeners are notified and eg(-4) is applied only when the session has at
                    // least one listener; an empty map skips both.
                    if (concurrentHashMap.size() != 0) {
                        Iterator it = ((ArrayList) DownloadRequestHelper.collectListeners(concurrentHashMap)).iterator();
                        while (it.hasNext()) {
                            ((DownloadStatusListener) it.next()).onDownloadFailed();
                        }
                        com.ss.android.socialbase.downloader.yb.h_2 downloadInfo = session.downloadInfo;
                        if (downloadInfo != null) {
                            downloadInfo.eg(-4);
                        }
                    }
                }
                break;
            default:
                // The processing flag is cleared in the finally block, so a processor that throws
                // still leaves it false; the exception itself is only logged.
                try {
                    ((DownloadModel) obj).processing = true;
                    DownloadModelProcessor.process((DownloadModelProcessor) this.target, (DownloadModel) obj);
                } catch (Exception e) {
                    mj.t(e);
                } finally {
                    ((DownloadModel) obj).processing = false;
                }
                break;
        }
    }
}
