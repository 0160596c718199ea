// Stand-in for Huawei's secure intent wrapper com.huawei.secure.android.common.intent.SafeIntent (not served).
package com.huawei.secure.android.common.intent;

import android.content.Intent;

public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }
}
