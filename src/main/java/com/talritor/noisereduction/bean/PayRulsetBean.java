/*
 * There are no setters. Both values stay as filled in, and v_t is zero when unset.
 */
package com.talritor.noisereduction.bean;

/** The answer to a paid order's query: the order and the member's new VIP expiry v_t (epoch ms). */
public class PayRulsetBean {
    private String order_no;
    private long v_t;

    public String getOrder_no() {
        return order_no;
    }

    public long getV_t() {
        return v_t;
    }
}
