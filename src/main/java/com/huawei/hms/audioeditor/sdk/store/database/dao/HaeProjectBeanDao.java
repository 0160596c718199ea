/*
 * Maps HaeProjectBean to table HAE_PROJECT_BEAN with eight columns: a text primary key ID, four
 * NOT NULL integers, and three nullable text columns. Writes go through bindValues, which fills
 * statement parameters 1 to 8 in the column order of createTable. Reads go through readKey and
 * readEntity, which take cursor positions offset+0 to offset+7 in that same order. The Properties
 * ordinals must match this order too, so a column change has to be made in createTable, both
 * bindValues overloads, both readEntity overloads and Properties together. The primary key is the
 * entity's own String id, not the SQLite row id.
 */
package com.huawei.hms.audioeditor.sdk.store.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.hms.audioeditor.sdk.store.database.bean.project.HaeProjectBean;
import com.huawei.hms.audioeditor.sdk.audioprocessing.LogMessageBuilder;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

@KeepOriginal
public class HaeProjectBeanDao extends AbstractDao<HaeProjectBean, String> {

    public static final String TABLENAME = "HAE_PROJECT_BEAN";

    /**
     * With ifNotExists true, an existing table is left unchanged and no error is raised;
     * DaoMaster.onCreate passes false.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HAE_PROJECT_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 2: updateTime
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"STORAGE_SIZE\" INTEGER NOT NULL ," + // 4: storageSize
                "\"NAME\" TEXT," + // 5: name
                "\"COVER_URL\" TEXT," + // 6: coverUrl
                "\"PROJECT_URL\" TEXT);"); // 7: projectUrl
    }

    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS clause is added only when ifExists is true; DevOpenHelper passes true, so
        // a missing table does not stop the drop.
        String sql = LogMessageBuilder.buildPrefix("DROP TABLE ") + (ifExists ? "IF EXISTS " : "") + "\"HAE_PROJECT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Without a session, the DAO is given null in place of one.
     */
    public HaeProjectBeanDao(DaoConfig config) {
        super(config, null);
    }

    public HaeProjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HaeProjectBean entity) {
        // Leftover
        // bindings from the previous entity are cleared.
        DatabaseStatement statement = stmt;
        statement.clearBindings();

        // id must be non-null for an insert because ID is NOT NULL; a null leaves parameter 1
        // unbound after clearBindings, and SQLite treats an unbound parameter as NULL.
        String id = entity.getId();
        if (id != null) {
            statement.bindString(1, id);
        }
        // The four NOT NULL integer columns are bound unconditionally at positions 2 to 5, one
        // more than their Properties ordinals.
        statement.bindLong(2, entity.getCreateTime());
        statement.bindLong(3, entity.getUpdateTime());
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getStorageSize());

        // A null text value is skipped, so its parameter stays unbound and is stored as NULL,
        // which these three nullable columns allow.
        String name = entity.getName();
        if (name != null) {
            statement.bindString(6, name);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            statement.bindString(7, coverUrl);
        }

        String projectUrl = entity.getProjectUrl();
        if (projectUrl != null) {
            statement.bindString(8, projectUrl);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HaeProjectBean entity) {
        // Overload for the platform SQLiteStatement; it binds exactly as the DatabaseStatement
        // version does, and the two must be kept in step.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getUpdateTime());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getStorageSize());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(7, coverUrl);
        }

        String projectUrl = entity.getProjectUrl();
        if (projectUrl != null) {
            stmt.bindString(8, projectUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column at offset+0, with SQL NULL read back as a null String.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HaeProjectBean readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway along a wider row; with offset 3, ID is
        // read from position 3 and PROJECT_URL from position 10. Constructor arguments follow
        // table column order.
        HaeProjectBean entity = new HaeProjectBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getLong(offset + 1),
                cursor.getLong(offset + 2),
                cursor.getLong(offset + 3),
                cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HaeProjectBean entity, int offset) {
        // Refills an existing instance in place, reading the same positions as the constructing
        // overload so both give identical field values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
        entity.setDuration(cursor.getLong(offset + 3));
        entity.setStorageSize(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoverUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProjectUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public final String updateKeyAfterInsert(HaeProjectBean entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(HaeProjectBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HaeProjectBean entity) {
        // Unlike getKey, this has no null check, so a null entity throws a NullPointerException.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Declares that stored rows of this entity may be updated.
        return true;
    }

    /**
     * Each Property's ordinal is its cursor position from offset and one less than its bind index;
     * for example NAME has ordinal 5, is read at offset+5 and bound at parameter 6. The fourth
     * argument is true only for ID, marking it as the primary key. The last argument is the column
     * name used in SQL.
     */
    @KeepOriginal
    public static class Properties {
        public final static Property ID = new Property(0, String.class, "id", true, "ID");
        public final static Property CREATE_TIME = new Property(1, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UPDATE_TIME = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property DURATION = new Property(3, long.class, "duration", false, "DURATION");
        public final static Property STORAGE_SIZE = new Property(4, long.class, "storageSize", false, "STORAGE_SIZE");
        public final static Property NAME = new Property(5, String.class, "name", false, "NAME");
        public final static Property COVER_URL = new Property(6, String.class, "coverUrl", false, "COVER_URL");
        public final static Property PROJECT_URL = new Property(7, String.class, "projectUrl", false, "PROJECT_URL");
    }

}
