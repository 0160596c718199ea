// Stand-in for an Alipay SDK internal (com.alipay.sdk.m.x.e_2; the served Alipay jar has no class under this name):
// a pending page that the release path closes. No Alipay page opens here.
package com.alipay.sdk.m.x;

public class e_2 {
    public void b() {
    }
}
