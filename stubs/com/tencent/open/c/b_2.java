// Stand-in for the QQ open SDK's web view (com.tencent.open.c.b_2, not served): a plain WebView.
package com.tencent.open.c;

import android.content.Context;
import android.webkit.WebView;

public class b_2 extends WebView {
    public b_2(Context context) {
        super(context);
    }
}
