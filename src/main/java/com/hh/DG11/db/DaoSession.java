/*
 * Holds the six DAOs for one session. The constructor copies each DAO configuration from the map a
 * DaoMaster built and gives each copy an identity scope of the requested type. It then builds the
 * DAO on that copy and registers it under its entity class. After construction the session is only
 * read through its getters, and the base class uses the registrations to route entity-based calls
 * to the right DAO.
 */
package com.hh.DG11.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are private copies of the shared configurations, and each one carries this session's
     * identity scope.
     */
    private final DaoConfig historySearchDaoConfig;
    private final DaoConfig mallHistorySearchDaoConfig;
    private final DaoConfig mallGoodsHistorySearchDaoConfig;
    private final DaoConfig secretSearchHistoryDaoConfig;
    private final DaoConfig couponSearchEntityDaoConfig;
    private final DaoConfig newMyCenterCacheDBDaoConfig;

    /**
     * Each DAO is built once in the constructor and returned by its getter unchanged for the life
     * of the session.
     */
    private final HistorySearchDao historySearchDao;
    private final MallHistorySearchDao mallHistorySearchDao;
    private final MallGoodsHistorySearchDao mallGoodsHistorySearchDao;
    private final SecretSearchHistoryDao secretSearchHistoryDao;
    private final CouponSearchEntityDao couponSearchEntityDao;
    private final NewMyCenterCacheDBDao newMyCenterCacheDBDao;

    /**
     * Precondition: daoConfigMap must hold an entry for all six DAO classes, as the DaoMaster
     * constructor provides. A missing entry makes get return null, and the clone call then throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next line out of the shared map, so two
        // sessions from one DaoMaster keep separate entity caches.
        historySearchDaoConfig = daoConfigMap.get(HistorySearchDao.class).clone();
        historySearchDaoConfig.initIdentityScope(type);

        mallHistorySearchDaoConfig = daoConfigMap.get(MallHistorySearchDao.class).clone();
        mallHistorySearchDaoConfig.initIdentityScope(type);

        mallGoodsHistorySearchDaoConfig = daoConfigMap.get(MallGoodsHistorySearchDao.class).clone();
        mallGoodsHistorySearchDaoConfig.initIdentityScope(type);

        secretSearchHistoryDaoConfig = daoConfigMap.get(SecretSearchHistoryDao.class).clone();
        secretSearchHistoryDaoConfig.initIdentityScope(type);

        couponSearchEntityDaoConfig = daoConfigMap.get(CouponSearchEntityDao.class).clone();
        couponSearchEntityDaoConfig.initIdentityScope(type);

        newMyCenterCacheDBDaoConfig = daoConfigMap.get(NewMyCenterCacheDBDao.class).clone();
        newMyCenterCacheDBDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every configuration has its scope, because each DAO takes
        // its identity scope from its configuration when it is constructed.
        historySearchDao = new HistorySearchDao(historySearchDaoConfig, this);
        mallHistorySearchDao = new MallHistorySearchDao(mallHistorySearchDaoConfig, this);
        mallGoodsHistorySearchDao = new MallGoodsHistorySearchDao(mallGoodsHistorySearchDaoConfig, this);
        secretSearchHistoryDao = new SecretSearchHistoryDao(secretSearchHistoryDaoConfig, this);
        couponSearchEntityDao = new CouponSearchEntityDao(couponSearchEntityDaoConfig, this);
        newMyCenterCacheDBDao = new NewMyCenterCacheDBDao(newMyCenterCacheDBDaoConfig, this);

        // Maps each entity class to its DAO so that generic session calls such as insert(entity)
        // or load(HistorySearch.class, key) find the right DAO.
        registerDao(HistorySearch.class, historySearchDao);
        registerDao(MallHistorySearch.class, mallHistorySearchDao);
        registerDao(MallGoodsHistorySearch.class, mallGoodsHistorySearchDao);
        registerDao(SecretSearchHistory.class, secretSearchHistoryDao);
        registerDao(CouponSearchEntity.class, couponSearchEntityDao);
        registerDao(NewMyCenterCacheDB.class, newMyCenterCacheDBDao);
    }


    /**
     * The getters expose the session-scoped DAOs; code that needs a shared cache must keep using
     * the same session.
     */
    public HistorySearchDao getHistorySearchDao() {
        return historySearchDao;
    }

    public MallHistorySearchDao getMallHistorySearchDao() {
        return mallHistorySearchDao;
    }

    public MallGoodsHistorySearchDao getMallGoodsHistorySearchDao() {
        return mallGoodsHistorySearchDao;
    }

    public SecretSearchHistoryDao getSecretSearchHistoryDao() {
        return secretSearchHistoryDao;
    }

    public CouponSearchEntityDao getCouponSearchEntityDao() {
        return couponSearchEntityDao;
    }

    public NewMyCenterCacheDBDao getNewMyCenterCacheDBDao() {
        return newMyCenterCacheDBDao;
    }

}
