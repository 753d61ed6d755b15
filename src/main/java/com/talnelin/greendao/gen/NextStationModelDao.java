/*
 * Maps NextStationModel objects to and from rows of NEXT_STATION_MODEL: an auto-increment Long id
 * followed by four text columns. Properties, the CREATE TABLE list, the bind positions 1 to 5 and
 * the cursor offsets 0 to 4 follow one order and must change together. The base DAO calls
 * bindValues to write, readKey and readEntity to read, and updateKeyAfterInsert to store the new
 * row id on an inserted entity.
 */
package com.talnelin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnelin.mode.NextStationModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NEXT_STATION_MODEL".
*/
public class NextStationModelDao extends AbstractDao<NextStationModel, Long> {

    public static final String TABLENAME = "NEXT_STATION_MODEL";

    /**
     * Properties of entity NextStationModel.<br/>
     * 
     */
    public static class Properties {
        /**
         * The first argument is the column's place in the shared order. Only id is a primary key,
         * held in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JobNumber = new Property(1, String.class, "jobNumber", false, "JOB_NUMBER");
        public final static Property OrgCode = new Property(2, String.class, "orgCode", false, "ORG_CODE");
        public final static Property NextOrgName = new Property(3, String.class, "nextOrgName", false, "NEXT_ORG_NAME");
        public final static Property NextOrgCode = new Property(4, String.class, "nextOrgCode", false, "NEXT_ORG_CODE");
    }


    /**
     * Builds a DAO without a session. DaoSession uses the two-argument constructor.
     */
    public NextStationModelDao(DaoConfig config) {
        super(config);
    }
    
    public NextStationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional IF NOT EXISTS lets table creation run again without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEXT_STATION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"JOB_NUMBER\" TEXT," + // 1: jobNumber
                "\"ORG_CODE\" TEXT," + // 2: orgCode
                "\"NEXT_ORG_NAME\" TEXT," + // 3: nextOrgName
                "\"NEXT_ORG_CODE\" TEXT);"); // 4: nextOrgCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEXT_STATION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NextStationModel entity) {
        // Clearing stops a reused statement from carrying the previous entity's values into fields
        // that are null now. Unbound parameters are stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Positions are 1-based: nextOrgCode, ordinal 4, binds at 5. A null id is left unbound so
        // AUTOINCREMENT supplies the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(2, jobNumber);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(3, orgCode);
        }
 
        String nextOrgName = entity.getNextOrgName();
        if (nextOrgName != null) {
            stmt.bindString(4, nextOrgName);
        }
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(5, nextOrgCode);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NextStationModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(2, jobNumber);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(3, orgCode);
        }
 
        String nextOrgName = entity.getNextOrgName();
        if (nextOrgName != null) {
            stmt.bindString(4, nextOrgName);
        }
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(5, nextOrgCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NextStationModel readEntity(Cursor cursor, int offset) {
        // offset marks the start of this entity's columns in a cursor that may hold others. With
        // offset 5, id is column 5 and nextOrgCode column 9.
        NextStationModel entity = new NextStationModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jobNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orgCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nextOrgName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // nextOrgCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NextStationModel entity, int offset) {
        // Refreshes every field of an existing object, id included, from the current cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJobNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNextOrgName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNextOrgCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NextStationModel entity, long rowId) {
        // Stores the SQLite row id on the entity, so later updates and deletes reach the inserted
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NextStationModel entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NextStationModel entity) {
        // save treats an entity with a null id as new and inserts it. Otherwise it updates.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // true allows keys to be written back and entities to be refreshed in place.
        return true;
    }
    
}
