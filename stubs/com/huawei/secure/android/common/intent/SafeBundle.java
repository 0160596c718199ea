// Stand-in for Huawei's secure bundle wrapper com.huawei.secure.android.common.intent.SafeBundle (not served); the
// build had merged it into app.debug.monitor.ObjectWrapper (its "SafeBundle" role, kind 2), whose member names the
// kit's SoundEffectItemFragment calls. Reads of a bundle that never throw.
package com.huawei.secure.android.common.intent;

import android.os.Bundle;

public class SafeBundle {
    private final Bundle bundle;

    public SafeBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public int getColumnType() {
        try {
            return bundle.getInt("columnType", 0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public String getStringFromBundle(String key) {
        try {
            return bundle.getString(key);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
