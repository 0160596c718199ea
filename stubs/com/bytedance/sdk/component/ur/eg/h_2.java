// Stand-in for the ad SDK's named thread (com.bytedance.sdk.component.ur.eg.h_2, not served): a plain Thread.
package com.bytedance.sdk.component.ur.eg;

public class h_2 extends Thread {
    public h_2(String name) {
        super(name);
    }

    public h_2(Runnable runnable, String name) {
        super(runnable, name);
    }
}
