/*
 * A read-only holder of a WeChat Pay order. Each getter returns its field as received, and
 * timestamp is kept as a string rather than a number.
 */
package com.talritor.noisereduction.bean;

import com.google.gson.annotations.SerializedName;

/** A WeChat Pay order: the order number and the fields of the PayReq sent to WeChat. */
public class OrderInfoBean {
    private String order_no;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field needs another name, and this annotation maps Gson's
     * JSON key "package" onto it.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrder_no() {
        return order_no;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
