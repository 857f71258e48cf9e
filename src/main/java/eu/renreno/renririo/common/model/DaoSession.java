/*
 * Builds this session's two DAOs from the master's config map. Each config is wrapped, given an
 * identity scope of the requested type and handed to a new DAO bound to this session, which is
 * then registered by its entity class. Both configs are kept in fields so clear() can reach their
 * scopes later.
 */
package eu.renreno.renririo.common.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Uses tables of this app and returns saved data from these tables.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig savedInputDaoConfig;
    private final DaoConfig scoreDatabaseEntryDaoConfig;

    private final SavedInputDao savedInputDao;
    private final ScoreDatabaseEntryDao scoreDatabaseEntryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for SavedInputDao, as DaoMaster registers it. The scope is
        // set on the config before the DAO is built from it, so the DAO is created with its scope
        // already in place.
        savedInputDaoConfig = new DaoConfig(daoConfigMap.get(SavedInputDao.class));
        savedInputDaoConfig.initIdentityScope(type);

        scoreDatabaseEntryDaoConfig = new DaoConfig(daoConfigMap.get(ScoreDatabaseEntryDao.class));
        scoreDatabaseEntryDaoConfig.initIdentityScope(type);

        savedInputDao = new SavedInputDao(savedInputDaoConfig, this);
        scoreDatabaseEntryDao = new ScoreDatabaseEntryDao(scoreDatabaseEntryDaoConfig, this);

        // Registration by entity class lets the generic session methods route an entity to its
        // DAO.
        registerDao(SavedInput.class, savedInputDao);
        registerDao(ScoreDatabaseEntry.class, scoreDatabaseEntryDao);
    }

    /**
     * Empties the identity scopes of both configs, so entities cached by this session are dropped
     * and later queries read from the database.
     */
    public void clear() {
        savedInputDaoConfig.clearIdentityScope();
        scoreDatabaseEntryDaoConfig.clearIdentityScope();
    }

    public SavedInputDao getSavedInputDao() {
        return savedInputDao;
    }

    public ScoreDatabaseEntryDao getScoreDatabaseEntryDao() {
        return scoreDatabaseEntryDao;
    }
}
