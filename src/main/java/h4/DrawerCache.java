/*
 * create always builds a new drawer and records it under its config, replacing any earlier entry.
 * Because the map holds the drawer only weakly, the caller's returned reference is what keeps it
 * alive.
 */
package h4;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import shadow.ShadowConfig;

/**
 * Shadow drawers by config, held weakly so unused ones can be collected.
 */
public final class DrawerCache {
    public static DrawerCache instance;

    public final HashMap<ShadowConfig, WeakReference<CachedDrawer>> references = new HashMap<>();

    public CachedDrawer create(ShadowConfig key) {
        CachedDrawer drawer = new CachedDrawer(key);
        references.put(key, new WeakReference<>(drawer));
        return drawer;
    }
}
