/*
 * Holds a single static, copy-on-write list of listeners, shared by the whole process.
 */
package app.util;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core.HolderBase;

public final class ActiveListHolder extends HolderBase {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
