/*
 * Answers dialog results and retry requests in the download flow. The two constructors fill the
 * same four fields with different objects: a chain, download info and retry callback for retry, or
 * a reporter, session and config for onResult. Each method casts the fields to the layout it
 * expects, so a dispatcher must be used only through the method that matches its constructor.
 */
package app.download2;

import downloadapi.TaskConfig;
import chain.InterceptorChain;
import dialog.DialogResultListener;
import k4.AppBaseHolder;
import download.DownloadTaskConfig;
import retry.RetryCallback;
import thread.MainHandlerHolder;

public final class ResultDispatcher implements DialogResultListener, RetryCallback {

    public final Object source;
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * In this layout, kind is the current position in the interceptor chain.
     */
    public ResultDispatcher(int i, InterceptorChain chain, RetryCallback callback, com.ss.android.socialbase.downloader.yb.h_2 downloadInfo) {
        this.source = chain;
        this.kind = i;
        this.target = downloadInfo;
        this.extra = callback;
    }

    @Override
    public final void onResult(boolean confirmed) {
        DownloadStatusReporter reporter = (DownloadStatusReporter) this.source;
        DownloadSession session = (DownloadSession) this.target;
        TaskConfig config = (TaskConfig) this.extra;
        // Marks the config as answered from a dialog, call scene 3, before the result is reported.
        if (config instanceof DownloadTaskConfig) {
            ((DownloadTaskConfig) config).callScene = 3;
        }
        long id = ((DownloadTaskConfig) config).id;
        int kind = this.kind;
        // Kind 4 is a resume check (job type 2), kind 5 a start check (job type 1) and kind 7 a
        // deferred action. On decline, 4 continues with resumeAfterCheck(false), 5 with
        // startAfterCheck(false), and 7 posts its stored runnable on the main handler. Other kinds
        // only set the call scene.
        if (kind != 4) {
            if (kind != 5) {
                if (kind == 7) {
                    // The runnable is removed on both answers, so a confirm discards it without
                    // running it.
                    Runnable runnable = (Runnable) reporter.runnables.remove(Long.valueOf(id));
                    if (confirmed) {
                        AppBaseHolder.reportConfirm(id, 1);
                        DownloadStatusReporter.report(id, true, 1);
                    } else {
                        if (runnable != null) {
                            MainHandlerHolder.getInstance().handler.post(runnable);
                        }
                        DownloadStatusReporter.report(id, false, 1);
                    }
                }
            } else if (!confirmed) {
                DownloadStatusReporter.report(id, false, 1);
                session.startAfterCheck(false);
            } else {
                DownloadStatusReporter.report(id, true, 1);
            }
        } else if (!confirmed) {
            DownloadStatusReporter.report(id, false, 2);
            session.resumeAfterCheck(false);
        } else {
            DownloadStatusReporter.report(id, true, 2);
        }
    }

    @Override
    public final void retry() {
        // Resumes the chain at the next position with the same info and callback; for example,
        // kind 2 makes it proceed from 3.
        int i = this.kind + 1;
        ((InterceptorChain) this.source).proceed((com.ss.android.socialbase.downloader.yb.h_2) this.target, i, (RetryCallback) this.extra);

    }

    public ResultDispatcher(DownloadStatusReporter downloadStatusReporter, DownloadSession downloadSession, int kind, TaskConfig config) {
        this.source = downloadStatusReporter;
        this.target = downloadSession;
        this.extra = config;

        this.kind = kind;
    }
}
