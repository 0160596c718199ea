/*
 * Builds RPC service proxies for one endpoint URL and keeps a shared static slot for the latest
 * data report result.
 */
package app.tasks;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ReportClient {
    public static ReportClient instance;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;
    /**
     * Written by BackgroundTask kind 0 on both success and failure; static, so every client shares
     * it.
     */
    public static DataReportResult lastResult;

    public ReportClient(Context context, String url) {
        ab params = new ab();
        params.a(url);
        // Both proxies come from one factory and the same params object, so they target the same
        // URL.
        h factory = new h(context);
        this.bugTrackService = factory.a(BugTrackMessageService.class, params);
        this.dataReportService = factory.a(DataReportService.class, params);
    }
}
