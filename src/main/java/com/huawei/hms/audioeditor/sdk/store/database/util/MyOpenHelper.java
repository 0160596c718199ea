/*
 * Opens the database through the generated schema helper and, on a schema version change, hands
 * the migration of the HaeProjectBeanDao and MaterialsCutContentBeanDao tables to
 * DBMigrationHelper.
 */
package com.huawei.hms.audioeditor.sdk.store.database.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.hms.audioeditor.sdk.store.database.dao.DaoMaster;
import com.huawei.hms.audioeditor.sdk.store.database.dao.HaeProjectBeanDao;
import com.huawei.hms.audioeditor.sdk.store.database.dao.MaterialsCutContentBeanDao;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import org.greenrobot.greendao.database.Database;

@KeepOriginal
public class MyOpenHelper extends DaoMaster.SchemaOpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, name, cursorFactory);
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        // Both version numbers are unused, so every upgrade takes the same path no matter which
        // versions are involved.
        DBMigrationHelper.getInstance().migrate(database, HaeProjectBeanDao.class, MaterialsCutContentBeanDao.class);
    }
}
