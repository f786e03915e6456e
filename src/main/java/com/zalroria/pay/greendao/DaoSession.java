/*
 * Holds the DAOs for one session, each built from a copy of the master's config with this
 * session's identity scope.
 */
package com.zalroria.pay.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final CommandDataDao commandDataDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that this session's scope leaves the master's shared config alone; if
        // CommandDataDao was never registered, get returns null and this line throws.
        DaoConfig commandDataDaoConfig = daoConfigMap.get(CommandDataDao.class).clone();
        commandDataDaoConfig.initIdentityScope(type);
        commandDataDao = new CommandDataDao(commandDataDaoConfig, this);
        // Lets the session's generic calls find the DAO by its entity class.
        registerDao(CommandData.class, commandDataDao);
    }

    public CommandDataDao getCommandDataDao() {
        return commandDataDao;
    }
}
