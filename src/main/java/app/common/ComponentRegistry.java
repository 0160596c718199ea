/*
 * Holds a single shared, untyped HashMap as a static registry.
 */
package app.common;

import java.util.HashMap;

public abstract class ComponentRegistry {
    public static final HashMap registry = new HashMap();
}
