/*
 * The context and the device id provider are fixed at construction, and the provider is kept as a
 * plain Object. options starts null and is the one field that can be set later.
 */
package app.install;

import android.content.Context;

import app.core.DeviceIdProvider;

/** What the monitoring part was started with: the app context and the provider of its device ids. */
public final class InstallConfig {
    public final Context context;
    public final Object paramsProvider;
    public Object options;

    public InstallConfig(Context context, DeviceIdProvider paramsProvider) {
        this.context = context;
        this.paramsProvider = paramsProvider;
    }
}
