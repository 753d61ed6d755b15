/*
 * Maps UserLineRelatedModel objects to rows of the USER_LINE_RELATED_MODEL SQLite table and back,
 * using greenDAO's AbstractDao with a Long key. The static createTable and dropTable methods
 * manage the schema. bindValues writes an entity's five fields into statement parameters 1–5 for
 * inserts and updates. readEntity and readKey read those fields back from a cursor, starting at a
 * given column offset, and updateKeyAfterInsert copies the row id the database assigned into the
 * entity. One column order runs through the whole class: the Properties ordinals 0–4, the CREATE
 * TABLE column list, bind indices 1–5 and cursor offsets +0 to +4 must all stay aligned.
 */
package com.talnelin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnelin.mode.UserLineRelatedModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_LINE_RELATED_MODEL".
*/
public class UserLineRelatedModelDao extends AbstractDao<UserLineRelatedModel, Long> {

    public static final String TABLENAME = "USER_LINE_RELATED_MODEL";

    /**
     * Properties of entity UserLineRelatedModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id maps to column "_id" and is flagged as the primary key (the true argument).
         * Ordinal 0 is the cursor offset that readKey and readEntity use for it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JobNumber = new Property(1, String.class, "jobNumber", false, "JOB_NUMBER");
        public final static Property SelectLineStr = new Property(2, String.class, "selectLineStr", false, "SELECT_LINE_STR");
        public final static Property ExpressCompanyType = new Property(3, String.class, "expressCompanyType", false, "EXPRESS_COMPANY_TYPE");
        public final static Property NextOrgCode = new Property(4, String.class, "nextOrgCode", false, "NEXT_ORG_CODE");
    }


    public UserLineRelatedModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserLineRelatedModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so calling this
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting a row with a NULL id lets
        // SQLite choose the row id, which updateKeyAfterInsert then stores.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LINE_RELATED_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"JOB_NUMBER\" TEXT," + // 1: jobNumber
                "\"SELECT_LINE_STR\" TEXT," + // 2: selectLineStr
                "\"EXPRESS_COMPANY_TYPE\" TEXT," + // 3: expressCompanyType
                "\"NEXT_ORG_CODE\" TEXT);"); // 4: nextOrgCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LINE_RELATED_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLineRelatedModel entity) {
        // Clearing first resets every parameter to NULL. A reused statement would otherwise keep
        // the previous entity's value wherever a field below is null and skipped.
        stmt.clearBindings();
 
        // A null id stays unbound (NULL), which makes SQLite assign the autoincrement key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            // SQL parameters are 1-based, so field ordinal n binds at index n+1. For example,
            // jobNumber has ordinal 1 and binds at parameter 2.
            stmt.bindString(2, jobNumber);
        }
 
        String selectLineStr = entity.getSelectLineStr();
        if (selectLineStr != null) {
            stmt.bindString(3, selectLineStr);
        }
 
        String expressCompanyType = entity.getExpressCompanyType();
        if (expressCompanyType != null) {
            stmt.bindString(4, expressCompanyType);
        }
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(5, nextOrgCode);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLineRelatedModel entity) {
        // Performs the same binding as the SQLiteStatement overload, through greenDAO's Database
        // statement type. Both overloads must change together whenever a column is added or
        // reordered.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(2, jobNumber);
        }
 
        String selectLineStr = entity.getSelectLineStr();
        if (selectLineStr != null) {
            stmt.bindString(3, selectLineStr);
        }
 
        String expressCompanyType = entity.getExpressCompanyType();
        if (expressCompanyType != null) {
            stmt.bindString(4, expressCompanyType);
        }
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(5, nextOrgCode);
        }
    }

    /** @inheritdoc */
    @Override
    public UserLineRelatedModel readEntity(Cursor cursor, int offset) {
        // Each field is read from column offset+ordinal, so with offset 3 jobNumber comes from
        // column 4. The isNull checks keep SQL NULL as Java null rather than 0 or an empty string.
        UserLineRelatedModel entity = new UserLineRelatedModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jobNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selectLineStr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // expressCompanyType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // nextOrgCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserLineRelatedModel entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJobNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelectLineStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpressCompanyType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNextOrgCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0; a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserLineRelatedModel entity, long rowId) {
        // Stores the row id from the insert into the entity, so later updates or deletes of the
        // same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserLineRelatedModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(UserLineRelatedModel entity) {
        // Unlike getKey, this dereferences entity without a null check, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
