/*
 * The fields have no setters or constructor, so they stay null until something fills them
 * directly.
 */
package com.talritor.noisereduction.bean;

/** An Alipay order: the signed order string handed to Alipay and the order number. */
public class OrderAliBean {
    private String order_info;
    private String order_no;

    public String getOrder_info() {
        return order_info;
    }

    public String getOrder_no() {
        return order_no;
    }
}
