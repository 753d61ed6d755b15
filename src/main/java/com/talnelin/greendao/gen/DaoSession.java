/*
 * Holds one greenDAO data-access object for each of seven entity types, all over a single
 * Database, and gives callers one place to reach them. The constructor takes each table's
 * DaoConfig from the supplied map and clones it. It sets up an identity scope of the requested
 * type on the clone, builds the DAO from that clone and this session, then registers the DAO under
 * its entity class. clear() empties all seven identity scopes together. The getters return the
 * DAOs made in the constructor.
 */
package com.talnelin.greendao.gen;

import com.talnelin.mode.AuthorModel;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.mode.LineFrequencyModel;
import com.talnelin.mode.LineRelatedModel;
import com.talnelin.mode.NextStationModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.mode.UserLineRelatedModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {


    /**
     * Per-session clones of each table's configuration. Each one carries the identity scope that
     * caches this session's entities, and clear() acts on these clones.
     */
    private final DaoConfig authorModelDaoConfig;
    private final DaoConfig customeSignTypeModelDaoConfig;
    private final DaoConfig lineFrequencyModelDaoConfig;
    private final DaoConfig lineRelatedModelDaoConfig;
    private final DaoConfig nextStationModelDaoConfig;
    private final DaoConfig scanResultModelDaoConfig;
    private final DaoConfig userLineRelatedModelDaoConfig;

    private final AuthorModelDao authorModelDao;
    private final CustomeSignTypeModelDao customeSignTypeModelDao;
    private final LineFrequencyModelDao lineFrequencyModelDao;
    private final LineRelatedModelDao lineRelatedModelDao;
    private final NextStationModelDao nextStationModelDao;
    private final ScanResultModelDao scanResultModelDao;
    private final UserLineRelatedModelDao userLineRelatedModelDao;

    /**
     * The map must hold an entry for every DAO class used below. A missing entry makes get return
     * null, and the clone call then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig > daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up next private to this session, so sessions built
        // from the same map do not share cached entities. The type argument chooses which kind of
        // scope is created, if any.
        authorModelDaoConfig = daoConfigMap.get(AuthorModelDao.class).clone();
        authorModelDaoConfig.initIdentityScope(type);

        customeSignTypeModelDaoConfig = daoConfigMap.get(CustomeSignTypeModelDao.class).clone();
        customeSignTypeModelDaoConfig.initIdentityScope(type);

        lineFrequencyModelDaoConfig = daoConfigMap.get(LineFrequencyModelDao.class).clone();
        lineFrequencyModelDaoConfig.initIdentityScope(type);

        lineRelatedModelDaoConfig = daoConfigMap.get(LineRelatedModelDao.class).clone();
        lineRelatedModelDaoConfig.initIdentityScope(type);

        nextStationModelDaoConfig = daoConfigMap.get(NextStationModelDao.class).clone();
        nextStationModelDaoConfig.initIdentityScope(type);

        scanResultModelDaoConfig = daoConfigMap.get(ScanResultModelDao.class).clone();
        scanResultModelDaoConfig.initIdentityScope(type);

        userLineRelatedModelDaoConfig = daoConfigMap.get(UserLineRelatedModelDao.class).clone();
        userLineRelatedModelDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, and each one receives its cloned
        // config plus a reference back to this session.
        authorModelDao = new AuthorModelDao(authorModelDaoConfig, this);
        customeSignTypeModelDao = new CustomeSignTypeModelDao(customeSignTypeModelDaoConfig, this);
        lineFrequencyModelDao = new LineFrequencyModelDao(lineFrequencyModelDaoConfig, this);
        lineRelatedModelDao = new LineRelatedModelDao(lineRelatedModelDaoConfig, this);
        nextStationModelDao = new NextStationModelDao(nextStationModelDaoConfig, this);
        scanResultModelDao = new ScanResultModelDao(scanResultModelDaoConfig, this);
        userLineRelatedModelDao = new UserLineRelatedModelDao(userLineRelatedModelDaoConfig, this);

        // Registering maps each entity class to its DAO, so the base session's generic insert,
        // load and delete calls can find the right DAO from an entity's class.
        registerDao(AuthorModel.class, authorModelDao);
        registerDao(CustomeSignTypeModel.class, customeSignTypeModelDao);
        registerDao(LineFrequencyModel.class, lineFrequencyModelDao);
        registerDao(LineRelatedModel.class, lineRelatedModelDao);
        registerDao(NextStationModel.class, nextStationModelDao);
        registerDao(ScanResultModel.class, scanResultModelDao);
        registerDao(UserLineRelatedModel.class, userLineRelatedModelDao);
    }
    
    /**
     * Drops the cached entities of every table in this session, so later loads build fresh objects
     * from the database. Stored rows are left untouched.
     */
    public void clear() {
        authorModelDaoConfig.clearIdentityScope();
        customeSignTypeModelDaoConfig.clearIdentityScope();
        lineFrequencyModelDaoConfig.clearIdentityScope();
        lineRelatedModelDaoConfig.clearIdentityScope();
        nextStationModelDaoConfig.clearIdentityScope();
        scanResultModelDaoConfig.clearIdentityScope();
        userLineRelatedModelDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single instance created in the constructor, so all callers of this
     * session share it.
     */
    public AuthorModelDao getAuthorModelDao() {
        return authorModelDao;
    }

    public CustomeSignTypeModelDao getCustomeSignTypeModelDao() {
        return customeSignTypeModelDao;
    }

    public LineFrequencyModelDao getLineFrequencyModelDao() {
        return lineFrequencyModelDao;
    }

    public LineRelatedModelDao getLineRelatedModelDao() {
        return lineRelatedModelDao;
    }

    public NextStationModelDao getNextStationModelDao() {
        return nextStationModelDao;
    }

    public ScanResultModelDao getScanResultModelDao() {
        return scanResultModelDao;
    }

    public UserLineRelatedModelDao getUserLineRelatedModelDao() {
        return userLineRelatedModelDao;
    }

}
