package app.tasks;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa_2;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Holds one RPC proxy per service, both built by the same factory and parameters.
 */
public final class ReportClient {
    public static ReportClient instance;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;
    /**
     * Static, shared by every instance; holds the latest data report outcome.
     */
    public static DataReportResult lastResult;

    /**
     * Both services use the given URL as their gateway.
     */
    public ReportClient(Context context, String url) {
        aa_2 params = new aa_2();
        params.a(url);
        h_2 factory = new h_2(context);
        this.bugTrackService = factory.a(BugTrackMessageService.class, params);
        this.dataReportService = factory.a(DataReportService.class, params);
    }
}
