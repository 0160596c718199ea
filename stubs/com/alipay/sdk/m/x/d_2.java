// Stand-in for an Alipay SDK internal (com.alipay.sdk.m.x.d_2, not in the served Alipay jar): the payment
// web windows' container, as app/handler's click, chrome and animation listeners call it. No Alipay page
// opens here.
package com.alipay.sdk.m.x;

import android.app.Activity;
import android.content.Context;

import app.handler.AudioListMultipleCompanion;

public class d_2 extends c_2 implements AudioListMultipleCompanion {
    /** The activity the windows are shown in. */
    public Activity b;
    /** Set while a window animation runs. */
    public boolean g;
    /** The pay session the SDK's event records belong to. */
    public Object h;
    /** The window on top. */
    public e_2 j;

    public d_2(Context context) {
        super(context);
    }

    /** The back button of the top window: nothing to go back to here. */
    public void i() {
    }
}
