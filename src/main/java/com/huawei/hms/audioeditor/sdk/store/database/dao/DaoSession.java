/*
 * Holds one session's DAOs for the two entity types, built from the configs that DaoMaster
 * registered. The constructor copies each shared DaoConfig, so every session gets its own identity
 * scope of the requested type, and then builds and registers one DAO per entity class. clear()
 * empties those per-session caches without touching the database rows.
 */
package com.huawei.hms.audioeditor.sdk.store.database.dao;

import com.huawei.hms.audioeditor.sdk.store.database.bean.materials.MaterialsCutContentBean;
import com.huawei.hms.audioeditor.sdk.store.database.bean.project.HaeProjectBean;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

@KeepOriginal
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig materialsCutContentBeanDaoConfig;
    private final DaoConfig haeProjectBeanDaoConfig;

    private final MaterialsCutContentBeanDao materialsCutContentBeanDao;
    private final HaeProjectBeanDao haeProjectBeanDao;

    /**
     * daoConfigMap must already hold entries for both DAO classes, which the DaoMaster constructor
     * registers. Copying with new DaoConfig keeps initIdentityScope from changing the master's
     * shared config. The scopes must be set before the DAOs are built on them.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        materialsCutContentBeanDaoConfig = new DaoConfig(daoConfigMap.get(MaterialsCutContentBeanDao.class));
        materialsCutContentBeanDaoConfig.initIdentityScope(type);

        haeProjectBeanDaoConfig = new DaoConfig(daoConfigMap.get(HaeProjectBeanDao.class));
        haeProjectBeanDaoConfig.initIdentityScope(type);

        materialsCutContentBeanDao = new MaterialsCutContentBeanDao(materialsCutContentBeanDaoConfig, this);
        haeProjectBeanDao = new HaeProjectBeanDao(haeProjectBeanDaoConfig, this);

        registerDao(MaterialsCutContentBean.class, materialsCutContentBeanDao);
        registerDao(HaeProjectBean.class, haeProjectBeanDao);
    }

    /**
     * A config's identity scope can be null, for instance when no scope was set up, so each one is
     * checked before clearing. Only cached entity instances are dropped; stored rows stay.
     */
    public void clear() {
        IdentityScope materialsScope = materialsCutContentBeanDaoConfig.getIdentityScope();
        if (materialsScope != null) {
            materialsScope.clear();
        }
        IdentityScope projectScope = haeProjectBeanDaoConfig.getIdentityScope();
        if (projectScope != null) {
            projectScope.clear();
        }
    }

    public MaterialsCutContentBeanDao getMaterialsCutContentBeanDao() {
        return materialsCutContentBeanDao;
    }

    public HaeProjectBeanDao getHaeProjectBeanDao() {
        return haeProjectBeanDao;
    }

}
