/*
 * A singleton that implements several unrelated callback interfaces and groups a handful of
 * services: registering an install-finish receiver, sending device data and bug-track logs through
 * the static reportClient, checking market install-finish events, DNS lookup, and a scaled value.
 * reportDeviceData runs the request on a new thread and polls the static slot v.b_2.d for the
 * result. The checks in checkMarketInstallFinish read global settings first, then per-download
 * values.
 */
package app.task2;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.h0_2;

import org.json.JSONObject;

import v8.c0_2;

import app.download2.x_2;

public final class ReportHub implements a9.a_2, h0_2, app.coroutine.ContextKey, q4.k_2, o8.b_2, o8.q_2, c0_2, z.a_2 {
    public static final ReportHub INSTANCE;
    public static volatile ReportHub cachedInstance;
    public static String bizToken;
    public static String[] pendingKeys;
    /**
     * Set once the callback has been attached to the receiver. Later calls keep that first
     * callback, even if they pass a different one.
     */
    public static boolean marketReceiverRegistered;
    public static ReportHub instance;
    /**
     * Must be assigned before reportDeviceData or sendBugTrackLog is called, because both read its
     * fields without checking the client itself for null.
     */
    public static v.b_2 reportClient;

    static {
        ReportHub instance1;
        instance1 = new ReportHub();
        INSTANCE = instance1;
    }

    public ReportHub() {}

    public ReportHub(int kind) {}

    public static void registerInstallFinishReceiver(int durationSeconds, r5.h_2 callback) {
        (new StringBuilder("\u52a8\u6001\u5e7f\u64ad\u76d1\u542c\u7684\u6301\u7eed\u65f6\u95f4\u4e3a:")).append(durationSeconds);
        k4.i_2.p("v", "registerMarketInstallFinishBroadcast");
        // Only the first call in the process attaches its callback; later calls skip this block
        // and reuse the receiver from o5.c_2.b().
        if (!marketReceiverRegistered) {
            o5.c_2 receiver;
            receiver = o5.c_2.b();
            receiver.m = callback;
            marketReceiverRegistered = true;
        }
        o5.c_2 receiverb;
        receiverb = o5.c_2.b();
        // The receiver is started only when enable_app_install_receiver, which defaults to 1, is
        // positive. The duration is passed on in seconds.
        if (com.ss.android.socialbase.downloader.u.t_2.h().t("enable_app_install_receiver", 1) > 0) {
            receiverb.c();
            receiverb.a(durationSeconds);
        }
    }

    /**
     * Copies the input into a request with bizType "1". If a service exists, it sends the request
     * on a worker thread and waits for the shared result. Returns null when no result is present
     * once the wait ends.
     */
    public x.a_2 reportDeviceData(x.b_2 input) throws InterruptedException {
        DataReportRequest request;
        request = new DataReportRequest();
        request.os = (String) input.a;
        request.rpcVersion = (String) input.i;
        request.bizType = "1";
        request.bizData = new HashMap<String, String>();
        request.bizData.put("apdid", input.b);
        request.bizData.put("apdidToken", (String) input.c);
        request.bizData.put("umidToken", input.d);
        request.bizData.put("dynamicKey", input.e);
        request.deviceData = (Map) input.j;

        v.b_2 reportClient1 = reportClient;
        DataReportService service = reportClient1.b;
        x.a_2 result1 = null;
        if (service != null) {
            // Clears the shared slot before the worker starts, so a result left from an earlier
            // call is not taken as this one.
            v.b_2.d = null;
            Thread thread = new Thread(new v.a_2(0, reportClient1, request));
            thread.start();
            // Poll every 50 ms for the asynchronous result, giving up after about five minutes.
            int timeout1 = 300000;
            while (true) {
                boolean hasResult = v.b_2.d != null;
                if (hasResult) {
                    break;
                }
                // The counter first goes below zero at -50, after 6001 sleeps of 50 ms. An
                // interrupt during a sleep throws InterruptedException out to the caller.
                if (timeout1 < 0) {
                    break;
                }
                Thread.sleep(50L);
                timeout1 = timeout1 - 50;
            }
        }

        DataReportResult result = v.b_2.d;
        x.a_2 output = new x.a_2();
        if (result != null) {
            output.a = result.success;
            output.b = result.resultCode;
            Map<String, String> map = result.resultData;
            if (map != null) {
                output.c = map.get("apdid");
                output.d = map.get("apdidToken");
                output.g = map.get("dynamicKey");
                output.h = map.get("timeInterval");
                output.i = map.get("webrtcUrl");
                output.j = "";
                String drmSwitch1 = map.get("drmSwitch");
                // Runs only when s.a_2.l accepts drmSwitch. The character at index 0 goes to
                // output.e and the one at index 2 to output.f, so "1,0" gives "1" and "0", while a
                // two-character value sets only output.e.
                if (s.a_2.l(drmSwitch1)) {
                    int length = drmSwitch1.length();
                    if (length > 0) {
                        output.e = new StringBuilder().append(drmSwitch1.charAt(0)).toString();
                    }
                    length = drmSwitch1.length();
                    if (length >= 3) {
                        output.f = new StringBuilder().append(drmSwitch1.charAt(2)).toString();
                    }
                }
                // apse_degrade is copied only when the key exists, so otherwise output.k keeps its
                // default.
                boolean containsKey1 = map.containsKey("apse_degrade");
                if (containsKey1) {
                    output.k = map.get("apse_degrade");
                }
            }
            result1 = output;
        }
        return result1;
    }

    public void logMessage(String message) {
        s.b_2.t(message, "message");
        w8.m_2 instance = w8.m_2.a;
        w8.m_2.j(instance, message, 0, 6);
    }

    /**
     * Returns true only when the service replies with JSON whose success field is true. Empty
     * input, a missing service, a failed call or an empty reply all give false. A reply without a
     * success field makes JSONObject.get throw, and that exception is rethrown unchecked through
     * sneakyThrow.
     */
    public boolean sendBugTrackLog(String json) {
        try {
            v.b_2 reportClient1 = reportClient;
            boolean empty = s.a_2.g(json);
            if (!empty) {
                BugTrackMessageService service = reportClient1.a;
                if (service != null) {
                    String result = null;
                    try {
                        // An exception from the remote call is dropped, and result stays null.
                        result = service.logCollect(s.a_2.v(json));
                    } catch (Throwable t1) {
                        // ignored
                    }
                    boolean empty2 = s.a_2.g(result);
                    if (!empty2) {
                        JSONObject jsonObject = new JSONObject(result);
                        Object val = jsonObject.get("success");
                        return (Boolean) val;
                    }
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void checkMarketInstallFinish(l5.a_2 info) {
        int one = 1;
        // The global setting wins when it equals 1. Otherwise the value from s.b_2.h0(info).t must
        // equal 1 for the check to go on.
        int value = w4.s_2.a().optInt("market_install_finish_opt_switch", 0);
        boolean enabled1;
        if (value == one) {
            enabled1 = true;
        } else {
            value = s.b_2.h0(info).t("market_install_finish_opt_switch", 0);
            enabled1 = value == one;
        }
        if (!enabled1) {
            k4.i_2.p("v", "checkMarketInstallFinishEvent");
            return;
        }
        if (info.b0) {
            k4.i_2.e("v", "checkMarketInstallFinishEvent", "\u6b63\u5728\u76d1\u542c\u4e2d,\u4e0d\u91cd\u590d\u76d1\u542c");
            return;
        }
        try {
            k4.i_2.p("v", "checkMarketInstallFinishEvent");
            boolean marketDownloader = s.b_2.G(info);
            if (marketDownloader) {
                k4.i_2.p("v", "checkMarketInstallFinishEvent");
                int timeout = w4.s_2.a().optInt("market_install_finish_check_time", 600);
                // Throttle: if j0 is set and lies within timeout seconds of now, nothing is
                // registered. With the default of 600, a call 5 minutes after the last one is
                // skipped, while a call 11 minutes later stamps j0 again and registers a receiver
                // bound to this hub and info.
                if (info.j0 != 0L && (System.currentTimeMillis() - info.j0) <= ((long) timeout) * 1000L) {
                    k4.i_2.p("v", "checkMarketInstallFinishEvent");
                } else {
                    long now = System.currentTimeMillis();
                    info.j0 = now;
                    l6.e_2 callback = new l6.e_2(7, this, info);
                    registerInstallFinishReceiver(timeout, callback);
                }
            }

            // Uses the same global-then-s.b_2.h0 precedence and is checked whether or not the
            // market branch above ran.
            value = w4.s_2.a().optInt("market_install_finish_opt_polling_thread", 0);
            if (value == one) {
                enabled1 = true;
            } else {
                value = s.b_2.h0(info).t("market_install_finish_opt_polling_thread", 0);
                enabled1 = value == one;
            }

            if (enabled1) {
                k4.i_2.p("v", "checkMarketInstallFinishEvent");
                int maxSize = a0.e_2.i;
                x_2.a.f(info);
            }

            // Runs on every path that gets past the two early returns, unless an exception is
            // thrown before it.
            e0.g_2 r3 = e0.g_2.r;
            r3.A(info);
        } catch (Exception e1) {
            // Any Exception above is only logged. j0 and the receiver registration may already
            // have been updated by then.
            k4.i_2.C(false, "\u76d1\u542c\u5546\u5e97\u573a\u666f\u5b89\u88c5\u5b8c\u6210\u4e8b\u4ef6\u53d1\u751f\u5f02\u5e38");
        }
    }

    @Override
    public List lookup(String host) {
        try {
            s.b_2.t(host, "hostname");
            try {
                InetAddress[] addrs = InetAddress.getAllByName(host);
                s.b_2.s(addrs, "getAllByName(hostname)");
                return t7.i_2.U(addrs);
            } catch (NullPointerException e1) {
                UnknownHostException uhe = new UnknownHostException(s.b_2.f0(host, "Broken system behaviour for dns lookup of "));
                uhe.initCause(e1);
                throw uhe;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object a(l.c_2 input, float factor) throws l.b_2 {
        // The value from k.o_2.d, scaled by factor: a value of 2 with factor 0.5 gives 1.
        return k.o_2.d(input) * factor;
    }

    @Override
    public void c() {}

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
