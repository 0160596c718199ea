/*
 * Lazily builds a ConfigStore and an AuthController for the identifier, derives a region route
 * from the loaded config, and resolves configuration strings. getString normalizes the key to one
 * leading slash. It then tries routeCache, then a route-specific gateway URL for keys registered
 * in ComponentRegistry, then the stored config value. Stored values of the form "[!hex]" are
 * hex-decoded and decrypted with the key held by the AuthController before being returned.
 * getString and getRoute start initialization when the config is not yet loaded.
 */
package codec;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import common.AesCipher;
import app.util.CodeHolder;
import app.common.ComponentRegistry;
import app.common.Priority;
import app.auth.AuthController;
import app.common.BaseComponent;
import app.config.ConfigStore;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.crypto.SecretKey;

public final class RegionAwareConfig extends BaseComponent {
    public final Context context;
    public final String identifier;
    public final Object lock = new Object();
    public final HashMap routeCache = new HashMap();
    /**
     * Volatile so the unsynchronized null check in ensureInit sees a fully built store published
     * by another thread.
     */
    public volatile ConfigStore config;
    public volatile AuthController encryptor;
    /**
     * NONE means the route is not yet derived; updateRoute recomputes it only while it is NONE.
     */
    public Priority route = Priority.NONE;

    @Override
    public String getIdentifier() {
        return "DEFAULT_INSTANCE";
    }

    public RegionAwareConfig(Context context, String str) {
        this.context = context;
        this.identifier = str;
    }

    public final void ensureInit() {
        if (config == null) {
            synchronized (lock) {
                if (config == null) {
                    ConfigStore store = new ConfigStore(context, this.identifier);
                    // encryptor is set before the volatile write of config, so a thread that sees
                    // config non-null also sees encryptor.
                    this.encryptor = new AuthController(store);
                    this.config = store;
                }
                // Runs on each pass through the lock, but updateRoute does nothing once a route
                // other than NONE is set.
                updateRoute();
            }
        }
    }

    /**
     * Returns null for keys not in the registry. For a registered adapter, code 0 reads the
     * primary gateway key for the route and any other code reads its _back key. LOW, HIGH, MEDIUM
     * and MAX map to CN, RU, DE and SG, and NONE yields null. Example: code 1 with route MEDIUM
     * reads /agcgw_all/DE_back.
     */
    public final String getRouteSpecificUrl(String str) {
        String routeSpecificUrl = null;
        if (!ComponentRegistry.registry.containsKey(str)) {
            return null;
        }
        Object adapter = ComponentRegistry.registry.get(str);
        if (adapter != null) {
            int code = ((CodeHolder) adapter).code;
            switch (code) {
                case 0:
                    if (getRoute().equals(Priority.LOW)) {
                        routeSpecificUrl = getString("/agcgw_all/CN");
                    } else if (getRoute().equals(Priority.HIGH)) {
                        routeSpecificUrl = getString("/agcgw_all/RU");
                    } else if (getRoute().equals(Priority.MEDIUM)) {
                        routeSpecificUrl = getString("/agcgw_all/DE");
                    } else if (getRoute().equals(Priority.MAX)) {
                        routeSpecificUrl = getString("/agcgw_all/SG");
                    }
                    break;
                default:
                    if (getRoute().equals(Priority.LOW)) {
                        routeSpecificUrl = getString("/agcgw_all/CN_back");
                    } else if (getRoute().equals(Priority.HIGH)) {
                        routeSpecificUrl = getString("/agcgw_all/RU_back");
                    } else if (getRoute().equals(Priority.MEDIUM)) {
                        routeSpecificUrl = getString("/agcgw_all/DE_back");
                    } else if (getRoute().equals(Priority.MAX)) {
                        routeSpecificUrl = getString("/agcgw_all/SG_back");
                    }
                    break;
            }
        }
        return routeSpecificUrl;
    }

    public final void updateRoute() {
        // Only an unset route is derived, so the result is computed once per instance.
        if (route == Priority.NONE) {
            // With no config yet the route stays NONE, so a later call retries.
            if (config == null) {
                Log.w("AGConnectServiceConfig", "get route fail , config not ready");
                return;
            }
            Priority priority = Priority.NONE;
            String region = config.getString("/region", null);
            String url = config.getString("/agcgw/url", null);
            // An explicit /region wins over the URL. An unrecognized region such as "US" leaves
            // NONE without consulting the URL.
            if (region != null) {
                switch (region) {
                    case "CN":
                        priority = Priority.LOW;
                        break;

                    case "RU":
                        priority = Priority.HIGH;
                        break;

                    case "SG":
                        priority = Priority.MAX;
                        break;

                    case "DE":
                        priority = Priority.MEDIUM;
                        break;

                    default:
                        break;
                }
            } else if (url == null) {
                priority = Priority.NONE;
            } else if (url.contains("connect-drcn")) {
                priority = Priority.LOW;
            } else if (url.contains("connect-dre")) {
                priority = Priority.MEDIUM;
            } else if (url.contains("connect-drru")) {
                priority = Priority.HIGH;
            } else if (url.contains("connect-dra")) {
                priority = Priority.MAX;
            }

            route = priority;
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    public final String getString(String str) {
        if (config == null) {
            ensureInit();
        }
        int start = 0;
        if (str.length() > 0) {
            // Skip leading slashes so the key always starts with exactly one.
            while (str.charAt(start) == '/') {
                start++;
            }
        }
        // Example: "//agcgw/url" and "agcgw/url" both become "/agcgw/url".
        String str3 = "/" + str.substring(start);
        String str4 = (String) routeCache.get(str3);
        if (str4 == null) {
            // For registered keys, the route-specific URL takes precedence over the stored value.
            str4 = getRouteSpecificUrl(str3);
            if (str4 == null) {
                String str5 = config.getString(str3, null);
                // Pattern.matches needs the whole value to match, as in "[!0a1B]". Any other
                // value, including null, is returned as stored.
                if ((TextUtils.isEmpty(str5) || !Pattern.matches("^\\[!([A-Fa-f0-9]*)]", str5)) ? false : true) {
                    // Without a decryption key the encrypted value is not returned, and the result
                    // stays null.
                    if (encryptor.secondary == null) {
                        Log.e("ExclamationMark", "mKey is null, return default value");
                    } else if ((TextUtils.isEmpty(str5) || !Pattern.matches("^\\[!([A-Fa-f0-9]*)]", str5)) ? false : true) {
                        try {
                            // The payload from getRawString is hex-decoded, decrypted with the AES
                            // key and read as UTF-8. Any failure is logged and null is returned.
                            str4 = new String(AesCipher.decrypt((SecretKey) encryptor.secondary, HexUtil.decodeHex(AuthController.getRawString(str5))), "UTF-8");
                        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException unused) {
                            Log.e("ExclamationMark", "UnsupportedEncodingException||GeneralSecurityException||IllegalArgumentException");
                        }
                    }
                } else {
                    str4 = str5;
                }
            }
        }
        return str4;
    }

    public final Priority getRoute() {
        // Null is normalized to NONE. When the config has never loaded, initialization also
        // derives the route before it is returned.
        if (route == null) {
            route = Priority.NONE;
        }
        if (route == Priority.NONE && config == null) {
            ensureInit();
        }
        return route == null ? Priority.NONE : route;
    }
}
