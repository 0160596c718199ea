/*
 * Lazily builds one AppDatabase under a lock on the shared holder, then returns that cached
 * instance on later calls.
 */
package app.data;

import android.content.Context;

import o0.AppDatabase;

/**
 * 数据库
 */
public final class DatabaseHolder {
    public static final DatabaseHolder instance = new DatabaseHolder();
    public AppDatabase database = null;

    public static AppDatabase getDatabase(Context context) {
        synchronized (instance) {
            if (instance.database == null) {
                // Prefers the application context, so the cached database does not keep an
                // activity alive; falls back to the given context when that is null.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                instance.database = new AppDatabase(appContext, 1);
            }
            return instance.database;
        }
    }
}
