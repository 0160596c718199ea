/*
 * Reading ActiveListHolder.listeners in a static initializer forces that class to initialize
 * first.
 */
package app.common;

import app.util.ActiveListHolder;

public abstract class ComponentsHolder {

    static {
        Object listeners = ActiveListHolder.listeners;
    }

}
