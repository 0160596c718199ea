// Stand-in for the audio-editor SDK's greenDAO schema upgrader com.huawei.hms.audioeditor.sdk.store.database.util.DBMigrationHelper
// (the SDK can't be had): for each DAO, keeps its rows in a temporary table, recreates the table through the DAO's own
// createTable, copies back the columns both versions share, and drops the temporary table.
package com.huawei.hms.audioeditor.sdk.store.database.util;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

public final class DBMigrationHelper {
    private static final DBMigrationHelper INSTANCE = new DBMigrationHelper();

    private DBMigrationHelper() {
    }

    public static DBMigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                String table = (String) daoClass.getField("TABLENAME").get(null);
                String temp = table + "_TEMP";
                boolean existed = !columns(db, table).isEmpty();
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                if (existed) {
                    db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
                }
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
                if (existed) {
                    List<String> shared = columns(db, table);
                    shared.retainAll(columns(db, temp));
                    String list = shared.isEmpty() ? null : "\"" + String.join("\",\"", shared) + "\"";
                    if (list != null) {
                        db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
                    }
                    db.execSQL("DROP TABLE \"" + temp + "\"");
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot migrate " + daoClass.getName(), e);
            }
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
