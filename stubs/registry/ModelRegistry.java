// Stand-in for the ad download SDK's model registry (renamed to registry.ModelRegistry, not served): the models of
// the ad downloads, by id.
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ModelRegistry {
    public static final ModelRegistry INSTANCE = new ModelRegistry();
    private final Map<Long, Object> nativeModels = new ConcurrentHashMap<>();

    public void addNativeModel(app.ad.NativeDownloadModel model) {
        nativeModels.put((long) model.downloadId, model);
    }

    /** The models of the ad download with this id; an empty bundle when none is known. */
    public ModelBundle getModels(long id) {
        return new ModelBundle();
    }
}
