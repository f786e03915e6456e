/*
 * Gives one session its own DAO instances and entity caches over the schema config built by
 * DaoMaster. Each DAO config is cloned before its identity scope is set, so one session's caches
 * are not shared with another. registerDao then lets the session's generic entity methods find the
 * right DAO by entity class.
 */
package com.dorsavio.paypon.greendao;

import com.dorsavio.paypon.entity.International;
import com.dorsavio.paypon.entity.OrderRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The session of the DAOs: each entity type is cached once per session (identity scope), written as
 * the greenDAO generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig internationalDaoConfig;
    private final DaoConfig orderRecordDaoConfig;

    private final InternationalDao internationalDao;
    private final OrderRecordDao orderRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone and its scope must be ready before the DAO is built from this config; a class
        // missing from the map makes get return null and clone throw.
        internationalDaoConfig = daoConfigMap.get(InternationalDao.class).clone();
        internationalDaoConfig.initIdentityScope(type);

        orderRecordDaoConfig = daoConfigMap.get(OrderRecordDao.class).clone();
        orderRecordDaoConfig.initIdentityScope(type);

        internationalDao = new InternationalDao(internationalDaoConfig, this);
        orderRecordDao = new OrderRecordDao(orderRecordDaoConfig, this);

        registerDao(International.class, internationalDao);
        registerDao(OrderRecord.class, orderRecordDao);
    }

    public InternationalDao getInternationalDao() {
        return internationalDao;
    }

    public OrderRecordDao getOrderRecordDao() {
        return orderRecordDao;
    }

}
