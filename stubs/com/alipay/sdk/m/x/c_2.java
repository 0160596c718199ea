// Stand-in for an Alipay SDK internal (com.alipay.sdk.m.x.c_2, not in the served Alipay jar): the base of
// its payment web-window container. No Alipay page opens here.
package com.alipay.sdk.m.x;

import android.content.Context;
import android.widget.FrameLayout;

public class c_2 extends FrameLayout {
    public c_2(Context context) {
        super(context);
    }
}
