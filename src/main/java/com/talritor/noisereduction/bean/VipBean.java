/*
 * Both fields are primitives, so unset values read as false and 0.
 */
package com.talritor.noisereduction.bean;

/** A member's VIP state: isVIP and the expiry v_t (epoch ms). */
public class VipBean {
    private boolean isVIP;
    private long v_t;

    public boolean isVIP() {
        return isVIP;
    }

    public long getV_t() {
        return v_t;
    }
}
