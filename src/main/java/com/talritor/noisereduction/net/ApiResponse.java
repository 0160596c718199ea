/*
 * Read-only holder of the envelope's code, msg and data; isSuccess holds only when code equals
 * SUCCESS, so ApiObserver sends every other code to onFailure.
 */
package com.talritor.noisereduction.net;

/** The backend's answer envelope: {"code":200,"msg":"...","data":...}; code 200 means success. */
public class ApiResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
