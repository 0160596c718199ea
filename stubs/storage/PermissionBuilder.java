// Stand-in for the npth crash SDK's shared store (renamed to storage.PermissionBuilder, not served): the SDK's
// database and config helper, set up by app/core/DeferredAction.
package storage;

import android.database.sqlite.SQLiteDatabase;

import config.ConfigHelper;

public final class PermissionBuilder {
    private static final PermissionBuilder INSTANCE = new PermissionBuilder();

    public SQLiteDatabase database;
    public ConfigHelper helper;

    public static PermissionBuilder getInstance() {
        return INSTANCE;
    }
}
