/*
 * Maps LineFrequencyModel objects to and from rows of the LINE_FREQUENCY_MODEL table: an
 * auto-increment Long id followed by six text columns. Properties, the CREATE TABLE column list,
 * the bind positions and the cursor offsets all follow one column order, with id first and
 * jobNumber last. That order must be changed in all four places together. greenDAO calls
 * bindValues when writing, readKey and readEntity when reading, and updateKeyAfterInsert to put
 * the new row id onto an inserted entity.
 */
package com.talnelin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnelin.mode.LineFrequencyModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINE_FREQUENCY_MODEL".
*/
public class LineFrequencyModelDao extends AbstractDao<LineFrequencyModel, Long> {

    public static final String TABLENAME = "LINE_FREQUENCY_MODEL";

    /**
     * Properties of entity LineFrequencyModel.<br/>
     * 
     */
    public static class Properties {
        /**
         * The first argument is the column's place in that shared order. true marks id as the
         * primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EndOrgCode = new Property(1, String.class, "endOrgCode", false, "END_ORG_CODE");
        public final static Property EndOrgName = new Property(2, String.class, "endOrgName", false, "END_ORG_NAME");
        public final static Property OrgCode = new Property(3, String.class, "orgCode", false, "ORG_CODE");
        public final static Property LineFrequencyName = new Property(4, String.class, "lineFrequencyName", false, "LINE_FREQUENCY_NAME");
        public final static Property LineFrequencyNo = new Property(5, String.class, "lineFrequencyNo", false, "LINE_FREQUENCY_NO");
        public final static Property JobNumber = new Property(6, String.class, "jobNumber", false, "JOB_NUMBER");
    }


    /**
     * This constructor gives a DAO with no session. DaoSession uses the two-argument form.
     */
    public LineFrequencyModelDao(DaoConfig config) {
        super(config);
    }
    
    public LineFrequencyModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_FREQUENCY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"END_ORG_CODE\" TEXT," + // 1: endOrgCode
                "\"END_ORG_NAME\" TEXT," + // 2: endOrgName
                "\"ORG_CODE\" TEXT," + // 3: orgCode
                "\"LINE_FREQUENCY_NAME\" TEXT," + // 4: lineFrequencyName
                "\"LINE_FREQUENCY_NO\" TEXT," + // 5: lineFrequencyNo
                "\"JOB_NUMBER\" TEXT);"); // 6: jobNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists likewise makes dropping a missing table a no-op. Dropping removes all stored
        // rows with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_FREQUENCY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineFrequencyModel entity) {
        // Clearing first matters because a statement can be reused for several entities. Without
        // it, a field that is null now would keep the value bound for the previous entity.
        // Parameters left unbound are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Bind positions are 1-based, so property ordinal n goes to position n+1: endOrgCode,
        // ordinal 1, binds at 2. A null id stays unbound, which lets AUTOINCREMENT choose the key
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String endOrgCode = entity.getEndOrgCode();
        if (endOrgCode != null) {
            stmt.bindString(2, endOrgCode);
        }
 
        String endOrgName = entity.getEndOrgName();
        if (endOrgName != null) {
            stmt.bindString(3, endOrgName);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(4, orgCode);
        }
 
        String lineFrequencyName = entity.getLineFrequencyName();
        if (lineFrequencyName != null) {
            stmt.bindString(5, lineFrequencyName);
        }
 
        String lineFrequencyNo = entity.getLineFrequencyNo();
        if (lineFrequencyNo != null) {
            stmt.bindString(6, lineFrequencyNo);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(7, jobNumber);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineFrequencyModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String endOrgCode = entity.getEndOrgCode();
        if (endOrgCode != null) {
            stmt.bindString(2, endOrgCode);
        }
 
        String endOrgName = entity.getEndOrgName();
        if (endOrgName != null) {
            stmt.bindString(3, endOrgName);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(4, orgCode);
        }
 
        String lineFrequencyName = entity.getLineFrequencyName();
        if (lineFrequencyName != null) {
            stmt.bindString(5, lineFrequencyName);
        }
 
        String lineFrequencyNo = entity.getLineFrequencyNo();
        if (lineFrequencyNo != null) {
            stmt.bindString(6, lineFrequencyNo);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(7, jobNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor. A NULL there gives a
        // null key rather than 0 from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LineFrequencyModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start, and it is not 0 when the cursor also holds
        // other columns. With offset 3, id comes from column 3 and jobNumber from column 9. Each
        // isNull check keeps a NULL column as null in the object.
        LineFrequencyModel entity = new LineFrequencyModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // endOrgCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // endOrgName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lineFrequencyName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lineFrequencyNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // jobNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LineFrequencyModel entity, int offset) {
        // Refreshes an existing object in place from the same column layout, overwriting every
        // field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndOrgCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndOrgName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLineFrequencyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLineFrequencyNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJobNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LineFrequencyModel entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so later updates and deletes of this
        // object reach the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LineFrequencyModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineFrequencyModel entity) {
        // The base DAO's save uses this to choose between insert, when id is null, and update.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to write keys back onto entities and to refresh them in
        // place.
        return true;
    }
    
}
