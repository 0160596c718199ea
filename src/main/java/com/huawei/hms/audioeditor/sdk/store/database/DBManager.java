/*
 * Wraps one greenDAO session over the SQLite database "audio_mediacreative.db" and offers generic
 * insert, replace, update, delete and query helpers for the entity classes that session knows. The
 * shared instance comes from the holder class, and its constructor opens a writable database
 * through MyOpenHelper and builds the session from it, so the helpers depend on that step having
 * succeeded. The helpers catch and log any exception instead of throwing. insert and
 * insertOrReplace return -1 on failure, queryAll returns a list, and the condition queries return
 * null.
 */
package com.huawei.hms.audioeditor.sdk.store.database;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.store.database.dao.DaoMaster;
import com.huawei.hms.audioeditor.sdk.store.database.dao.DaoSession;
import com.huawei.hms.audioeditor.sdk.store.database.util.MyOpenHelper;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This class is greenDao(A data management framework) class
 *
 */

@KeepOriginal
public class DBManager {
    private static final String TAG = "BaseDBManager";

    // Database name
    private static final String DATABASE_NAME = "audio_mediacreative.db";

    /**
     * Assigned once, in the constructor, through initGreenDao.
     */
    private volatile DaoSession daoSession;

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized; JVM class initialization makes this
         * single creation thread-safe and opens the database at that moment.
         */
        private static final DBManager INSTANCE = new DBManager();

        public static DBManager get() {
            return INSTANCE;
        }
    }

    public DBManager() {
        // Opens the database synchronously on whichever thread constructs the manager.
        initGreenDao();
    }

    /**
     * Initialize greenDao
     */
    private void initGreenDao() {
        MyOpenHelper helper = new MyOpenHelper(HAEEditorLibraryApplication.getContext(), DATABASE_NAME, null);

        // Get database information and get read and write database access attributes
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newDaoSession();
    }

    /**
     * DbBean deleting data(public)
     */
    public <T> void delete(T object) {
        try {
            // The row to delete is located by the entity's key.
            daoSession.delete(object);
        } catch (Exception exception) {
            Log.e(TAG, "deleteDbBean fail\uff1a" + exception.getMessage());
        }
    }

    /**
     * Delete all data for the DbBean class
     */
    public <T> void deleteAll(T object) {
        try {
            // Only the runtime class of the argument is used, so passing any instance of an entity
            // clears that entity's whole table.
            daoSession.deleteAll(object.getClass());
        } catch (Exception exception) {
            Log.e(TAG, "deleteAllDbBean fail\uff1a" + exception.getMessage());
        }
    }

    /**
     * DbBean adding data
     */
    public <T> Long insert(T object) {
        // -1 stays the result when the insert throws, for example on a duplicate key; otherwise it
        // holds the value returned by greenDAO.
        Long add = -1L;
        try {
            add = daoSession.insert(object);
        } catch (Exception exception) {
            Log.e(TAG, "insertDbBean fail\uff1a" + exception.getMessage());
        }
        return add;
    }

    /**
     * The DbBean data is stored in the database
     */
    public <T> Long insertOrReplace(T object) {
        // Same as insert, except that an existing row with the same key is overwritten instead of
        // causing a failure.
        Long add = -1L;
        try {
            add = daoSession.insertOrReplace(object);
        } catch (Exception exception) {
            Log.e(TAG, "insertOrReplaceDbBean fail\uff1a" + exception.getMessage());
        }
        return add;
    }

    /**
     * Query all the data of a type
     */
    public <T> List<T> queryAll(Class<T> object) {
        if (null == daoSession) {
            return Collections.emptyList();
        }
        List<T> arrayList = new ArrayList<>();
        try {
            // loadAll's rows are copied into a fresh list, so a failure leaves that list empty
            // rather than null.
            arrayList.addAll((Collection<? extends T>) daoSession.getDao(object).loadAll());
        } catch (Exception exception) {
            Log.d(TAG, "queryAll fail\uff1a" + exception.getMessage());
        }
        return arrayList;
    }

    /**
     * Query all the data of a type based on one or more conditions
     */
    public <T> List<T> queryByCondition(Class<T> object, List<WhereCondition> selectionList) {
        // Stays null when the query throws, so callers must null-check the result.
        List<T> list = null;
        try {
            QueryBuilder<T> queryBuilder = daoSession.queryBuilder(object);
            // A null list applies no conditions and returns every row; several conditions are
            // combined with AND through successive where calls.
            if (selectionList != null) {
                for (WhereCondition selection : selectionList) {
                    queryBuilder.where(selection);
                }
            }
            list = queryBuilder.build().list();
        } catch (Exception exception) {
            Log.e(TAG, "queryConditionAll fail\uff1a" + exception.getMessage());
        }

        return list;
    }

    /**
     * Query all the data of a type based on one or more sql statements
     */
    public <T> List<T> querySqlCondition(Class<T> object, String sql) {
        List<T> list = null;
        try {
            // The sql text is used verbatim as the WHERE fragment of the query.
            WhereCondition booleanEntityModel = new WhereCondition.StringCondition(sql);
            QueryBuilder<T> queryBuilder = daoSession.queryBuilder(object);
            queryBuilder.where(booleanEntityModel);
            list = queryBuilder.build().list();
        } catch (Exception exception) {
            Log.e(TAG, "queryConditionAll fail\uff1a" + exception.getMessage());
        }

        return list;
    }

    /**
     * Updates data to the data structure corresponding to a type in the DbBean database
     */
    public <T> void update(T object) {
        try {
            // The row to update is matched by the entity's key; failures are only logged.
            daoSession.update(object);
        } catch (Exception exception) {
            Log.e(TAG, "updateDbBean fail\uff1a" + exception.getMessage());
        }
    }

    public static DBManager getInstance() {
        return InstanceHolder.get();
    }
}
