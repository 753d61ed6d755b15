/*
 * Ties the seven entity tables to one greenDAO database at schema version 1. The constructor
 * registers each DAO class so the base class keeps a configuration per table, and newSession hands
 * that configuration map to a DaoSession. OpenHelper creates every table when the database file is
 * first made, and DevOpenHelper rebuilds them when the stored version is lower than
 * SCHEMA_VERSION.
 */
package com.talnelin.greendao.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Registers the seven DAOs on one database (schema version 1), creates and drops their tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers store this in the database file; raising it from 1 to 2 makes an existing
     * file run onUpgrade(db, 1, 2).
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all seven entities. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one at a time, so with ifNotExists false the first table that already
        // exists makes execSQL throw and the calls after it do not run.
        AuthorModelDao.createTable(db, ifNotExists);
        CustomeSignTypeModelDao.createTable(db, ifNotExists);
        LineFrequencyModelDao.createTable(db, ifNotExists);
        LineRelatedModelDao.createTable(db, ifNotExists);
        NextStationModelDao.createTable(db, ifNotExists);
        ScanResultModelDao.createTable(db, ifNotExists);
        UserLineRelatedModelDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all seven entities. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that are absent are skipped, so this also works on a database
        // that lacks some of them.
        AuthorModelDao.dropTable(db, ifExists);
        CustomeSignTypeModelDao.dropTable(db, ifExists);
        LineFrequencyModelDao.dropTable(db, ifExists);
        LineRelatedModelDao.dropTable(db, ifExists);
        NextStationModelDao.dropTable(db, ifExists);
        ScanResultModelDao.dropTable(db, ifExists);
        UserLineRelatedModelDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration makes the base class build a DaoConfig for that DAO in daoConfigMap; a
        // DAO not registered here has no configuration for a session to use.
        registerDaoClass(AuthorModelDao.class);
        registerDaoClass(CustomeSignTypeModelDao.class);
        registerDaoClass(LineFrequencyModelDao.class);
        registerDaoClass(LineRelatedModelDao.class);
        registerDaoClass(NextStationModelDao.class);
        registerDaoClass(ScanResultModelDao.class);
        registerDaoClass(UserLineRelatedModelDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope: within one session, loading the same key twice yields the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // With IdentityScopeType.None each load builds a fresh object instead.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates all tables when the database file is new. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here because onCreate only runs for a newly created file.
            createAllTables(db, false);
        }
    }

    /** On a schema version change the tables are dropped and created again, so stored rows are lost. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drop with ifExists true, then onCreate, leaves an empty schema at the current
            // version; oldVersion and newVersion are only logged.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
