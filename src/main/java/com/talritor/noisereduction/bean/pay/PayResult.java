/*
 * The constructor copies three keys out of the map once. A null map, or a missing key, leaves the
 * matching field null, so callers must allow for null before comparing resultStatus.
 */
package com.talritor.noisereduction.bean.pay;

import java.util.Map;

/** Alipay's payV2 result map read into its fields; resultStatus "9000" means paid. */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
