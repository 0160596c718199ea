/*
 * Maps MaterialsCutContentBean objects to rows of the MATERIALS_CUT_CONTENT_BEAN table for
 * greenDAO: createTable and dropTable manage the schema, the bindValues pair writes an entity into
 * insert or update statements, and the readEntity pair and readKey turn cursor rows back into
 * entities. Column positions are shared across all of them: the Properties ordinals 0 to 9 are the
 * cursor offsets used when reading, the same order plus one gives the 1-based bind indices, and
 * the CREATE TABLE column list follows that order too. The primary key is the text CONTENT_ID that
 * the entity itself carries, so no key is generated on insert.
 */
package com.huawei.hms.audioeditor.sdk.store.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.hms.audioeditor.sdk.audioprocessing.LogMessageBuilder;
import com.huawei.hms.audioeditor.sdk.store.database.bean.materials.MaterialsCutContentBean;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

@KeepOriginal
public class MaterialsCutContentBeanDao extends AbstractDao<MaterialsCutContentBean, String> {
    /**
     * The createTable and dropTable SQL repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "MATERIALS_CUT_CONTENT_BEAN";

    /**
     * Each Property records its column position, Java type, field name, whether it is the primary
     * key, and the column name; the position must match the index arithmetic in readEntity and
     * bindValues.
     */
    @KeepOriginal
    public static class Properties {
        /**
         * The only primary-key property, and the value that getKey, hasKey, readKey and
         * updateKeyAfterInsert all work from.
         */
        public static final Property CONTENT_ID = new Property(0, String.class, "contentId", true, "CONTENT_ID");
        public static final Property CONTENT_NAME = new Property(1, String.class, "contentName", false, "CONTENT_NAME");
        /**
         * TYPE and DURATION are nullable Longs stored as INTEGER columns, so an absent value stays
         * null rather than becoming 0.
         */
        public static final Property TYPE = new Property(2, Long.class, "type", false, "TYPE");
        public static final Property DURATION = new Property(3, Long.class, "duration", false, "DURATION");
        public static final Property PREVIEW_URL = new Property(4, String.class, "previewUrl", false, "PREVIEW_URL");
        public static final Property DOWNLOAD_URL = new Property(5, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public static final Property LOCAL_ZIP_PATH = new Property(6, String.class, "localZipPath", false, "LOCAL_ZIP_PATH");
        public static final Property LOCAL_UNZIP_PATH = new Property(7, String.class, "localUnzipPath", false, "LOCAL_UNZIP_PATH");
        public static final Property SDK_VERSION = new Property(8, String.class, "sdkVersion", false, "SDK_VERSION");
        public static final Property CHECK_SUM = new Property(9, String.class, "checkSum", false, "CHECK_SUM");
    }

    public MaterialsCutContentBeanDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * With ifNotExists true the statement gets IF NOT EXISTS, so running it against a database
     * that already has the table does nothing instead of failing.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        String ifNotExistsClause = ifNotExists ? "IF NOT EXISTS " : "";
        // CONTENT_ID is NOT NULL, so inserting an entity with a null contentId fails: bindValues
        // leaves slot 1 unbound, and SQLite treats an unbound parameter as NULL.
        String sql = androidx.activity.result.a_2.z("CREATE TABLE ", ifNotExistsClause,
                "\"MATERIALS_CUT_CONTENT_BEAN\" (\"CONTENT_ID\" TEXT PRIMARY KEY NOT NULL ,\"CONTENT_NAME\" TEXT,\"TYPE\" INTEGER,\"DURATION\" INTEGER,\"PREVIEW_URL\" TEXT,\"DOWNLOAD_URL\" TEXT,\"LOCAL_ZIP_PATH\" TEXT,\"LOCAL_UNZIP_PATH\" TEXT,\"SDK_VERSION\" TEXT,\"CHECK_SUM\" TEXT);");
        database.execSQL(sql);
    }

    /**
     * With ifExists true the statement gets IF EXISTS, so dropping a table that is absent does not
     * raise an error.
     */
    public static void dropTable(Database database, boolean ifExists) {
        StringBuilder builder = LogMessageBuilder.start("DROP TABLE ");
        database.execSQL(androidx.activity.result.a_2.n(builder, ifExists ? "IF EXISTS " : "", "\"MATERIALS_CUT_CONTENT_BEAN\""));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(DatabaseStatement statement, MaterialsCutContentBean materialsCutContentBean) {
        DatabaseStatement databaseStatement = statement;
        // Bindings are cleared first so that a statement reused for another entity does not keep
        // an earlier value in a slot whose field is now null; with bindings cleared, a null field
        // is written as SQL NULL.
        databaseStatement.clearBindings();
        String contentId = materialsCutContentBean.getContentId();
        if (contentId != null) {
            databaseStatement.bindString(1, contentId);
        }
        String contentName = materialsCutContentBean.getContentName();
        if (contentName != null) {
            databaseStatement.bindString(2, contentName);
        }
        Long type = materialsCutContentBean.getType();
        if (type != null) {
            databaseStatement.bindLong(3, type.longValue());
        }
        Long duration = materialsCutContentBean.getDuration();
        if (duration != null) {
            databaseStatement.bindLong(4, duration.longValue());
        }
        String previewUrl = materialsCutContentBean.getPreviewUrl();
        if (previewUrl != null) {
            databaseStatement.bindString(5, previewUrl);
        }
        String downloadUrl = materialsCutContentBean.getDownloadUrl();
        if (downloadUrl != null) {
            databaseStatement.bindString(6, downloadUrl);
        }
        String localZipPath = materialsCutContentBean.getLocalZipPath();
        if (localZipPath != null) {
            databaseStatement.bindString(7, localZipPath);
        }
        String localUnzipPath = materialsCutContentBean.getLocalUnzipPath();
        if (localUnzipPath != null) {
            databaseStatement.bindString(8, localUnzipPath);
        }
        String sdkVersion = materialsCutContentBean.getSdkVersion();
        if (sdkVersion != null) {
            databaseStatement.bindString(9, sdkVersion);
        }
        String checkSum = materialsCutContentBean.getCheckSum();
        if (checkSum != null) {
            databaseStatement.bindString(10, checkSum);
        }
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public String getKey(MaterialsCutContentBean materialsCutContentBean) {
        if (materialsCutContentBean != null) {
            return materialsCutContentBean.getContentId();
        }
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(MaterialsCutContentBean materialsCutContentBean) {
        return materialsCutContentBean.getContentId() != null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the DAO without a session, passing null as the session.
     */
    public MaterialsCutContentBeanDao(DaoConfig daoConfig) {
        super(daoConfig, null);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public MaterialsCutContentBean readEntity(Cursor cursor, int offset) {
        int contentIdIndex = offset + 0;
        // Each column is tested with isNull first because Cursor.getLong would return 0 for a SQL
        // NULL; testing keeps NULL as a Java null.
        String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
        int contentNameIndex = offset + 1;
        String contentName = cursor.isNull(contentNameIndex) ? null : cursor.getString(contentNameIndex);
        int typeIndex = offset + 2;
        Long type = cursor.isNull(typeIndex) ? null : Long.valueOf(cursor.getLong(typeIndex));
        int durationIndex = offset + 3;
        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
        int previewUrlIndex = offset + 4;
        String previewUrl = cursor.isNull(previewUrlIndex) ? null : cursor.getString(previewUrlIndex);
        int downloadUrlIndex = offset + 5;
        String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
        int localZipPathIndex = offset + 6;
        String localZipPath = cursor.isNull(localZipPathIndex) ? null : cursor.getString(localZipPathIndex);
        int localUnzipPathIndex = offset + 7;
        String localUnzipPath = cursor.isNull(localUnzipPathIndex) ? null : cursor.getString(localUnzipPathIndex);
        int sdkVersionIndex = offset + 8;
        String sdkVersion = cursor.isNull(sdkVersionIndex) ? null : cursor.getString(sdkVersionIndex);
        int checkSumIndex = offset + 9;
        // The last column is read inline as the final constructor argument; the argument order
        // must match the constructor's parameter order, or values land in the wrong fields.
        return new MaterialsCutContentBean(contentId, contentName, type, duration, previewUrl, downloadUrl, localZipPath, localUnzipPath, sdkVersion, cursor.isNull(checkSumIndex) ? null : cursor.getString(checkSumIndex));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public String readKey(Cursor cursor, int offset) {
        int index = offset + 0;
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, MaterialsCutContentBean materialsCutContentBean, int offset) {
        int contentIdIndex = offset + 0;
        materialsCutContentBean.setContentId(cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex));
        int contentNameIndex = offset + 1;
        materialsCutContentBean.setContentName(cursor.isNull(contentNameIndex) ? null : cursor.getString(contentNameIndex));
        int typeIndex = offset + 2;
        materialsCutContentBean.setType(cursor.isNull(typeIndex) ? null : Long.valueOf(cursor.getLong(typeIndex)));
        int durationIndex = offset + 3;
        materialsCutContentBean.setDuration(cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex)));
        int previewUrlIndex = offset + 4;
        materialsCutContentBean.setPreviewUrl(cursor.isNull(previewUrlIndex) ? null : cursor.getString(previewUrlIndex));
        int downloadUrlIndex = offset + 5;
        materialsCutContentBean.setDownloadUrl(cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex));
        int localZipPathIndex = offset + 6;
        materialsCutContentBean.setLocalZipPath(cursor.isNull(localZipPathIndex) ? null : cursor.getString(localZipPathIndex));
        int localUnzipPathIndex = offset + 7;
        materialsCutContentBean.setLocalUnzipPath(cursor.isNull(localUnzipPathIndex) ? null : cursor.getString(localUnzipPathIndex));
        int sdkVersionIndex = offset + 8;
        materialsCutContentBean.setSdkVersion(cursor.isNull(sdkVersionIndex) ? null : cursor.getString(sdkVersionIndex));
        int checkSumIndex = offset + 9;
        materialsCutContentBean.setCheckSum(cursor.isNull(checkSumIndex) ? null : cursor.getString(checkSumIndex));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final String updateKeyAfterInsert(MaterialsCutContentBean materialsCutContentBean, long rowId) {
        return materialsCutContentBean.getContentId();
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(SQLiteStatement statement, MaterialsCutContentBean materialsCutContentBean) {
        statement.clearBindings();
        String contentId = materialsCutContentBean.getContentId();
        if (contentId != null) {
            statement.bindString(1, contentId);
        }
        String contentName = materialsCutContentBean.getContentName();
        if (contentName != null) {
            statement.bindString(2, contentName);
        }
        Long type = materialsCutContentBean.getType();
        if (type != null) {
            statement.bindLong(3, type.longValue());
        }
        Long duration = materialsCutContentBean.getDuration();
        if (duration != null) {
            statement.bindLong(4, duration.longValue());
        }
        String previewUrl = materialsCutContentBean.getPreviewUrl();
        if (previewUrl != null) {
            statement.bindString(5, previewUrl);
        }
        String downloadUrl = materialsCutContentBean.getDownloadUrl();
        if (downloadUrl != null) {
            statement.bindString(6, downloadUrl);
        }
        String localZipPath = materialsCutContentBean.getLocalZipPath();
        if (localZipPath != null) {
            statement.bindString(7, localZipPath);
        }
        String localUnzipPath = materialsCutContentBean.getLocalUnzipPath();
        if (localUnzipPath != null) {
            statement.bindString(8, localUnzipPath);
        }
        String sdkVersion = materialsCutContentBean.getSdkVersion();
        if (sdkVersion != null) {
            statement.bindString(9, sdkVersion);
        }
        String checkSum = materialsCutContentBean.getCheckSum();
        if (checkSum != null) {
            statement.bindString(10, checkSum);
        }
    }
}
