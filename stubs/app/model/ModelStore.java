// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.model;

import app.ad.NativeDownloadModel;

/** Keeps no download models: no ad download runs here. */
public final class ModelStore {
    public static final ModelStore INSTANCE = new ModelStore();

    public void save(NativeDownloadModel model) {
    }
}
