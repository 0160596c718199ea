/*
 * Defines schema version 3 as one database of two tables, for MaterialsCutContentBean and
 * HaeProjectBean, and opens DAO sessions on it. The constructor registers both DAO classes,
 * filling the daoConfigMap that each new DaoSession copies its per-DAO configuration from.
 * SchemaOpenHelper creates the tables when the database file is first created. DevOpenHelper
 * handles a version change by dropping and recreating them. A new DAO must be added in the
 * constructor and in both createAllTables and dropAllTables, or sessions and schema fall out of
 * step.
 */
package com.huawei.hms.audioeditor.sdk.store.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;

@KeepOriginal
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to the superclass and to the open helpers; raising it makes an existing database
     * at a lower version go through onUpgrade when it is next opened through these helpers.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * onCreate passes false, so the plain CREATE TABLE fails if a table of that name already
     * exists.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MaterialsCutContentBeanDao.createTable(db, ifNotExists);
        HaeProjectBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        MaterialsCutContentBeanDao.dropTable(db, ifExists);
        HaeProjectBeanDao.dropTable(db, ifExists);
    }

    /**
     * Builds a new DevOpenHelper on every call; getWritableDb opens the database and creates or
     * upgrades it as needed before the session is built. The session uses the Session identity
     * scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newDaoSession();
    }

    /**
     * These two overrides meet the abstract superclass contract by delegating to the typed
     * newDaoSession methods below.
     */
    public AbstractDaoSession newSession() {
        return this.newDaoSession();
    }

    public AbstractDaoSession newSession(IdentityScopeType type) {
        return this.newDaoSession(type);
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registration must happen here, before any session is created, because DaoSession looks up
     * each DAO's config in daoConfigMap by its DAO class.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        this.registerDaoClass(MaterialsCutContentBeanDao.class);
        this.registerDaoClass(HaeProjectBeanDao.class);
    }

    public DaoSession newDaoSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newDaoSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static class DevOpenHelper extends DaoMaster.SchemaOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * For example, opening a version-2 file at version 3 drops both tables with ifExists true
         * and recreates them empty. Every stored row is lost, and a table that was never created
         * does not make the drop fail.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            SmartLog.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Ties the helper to SCHEMA_VERSION, so both concrete helpers and DaoMaster agree on the
     * version.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {

        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            SmartLog.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            DaoMaster.createAllTables(db, false);
        }
    }

}
