/*
 * Maps LineRelatedModel objects to and from rows of LINE_RELATED_MODEL: an auto-increment Long id
 * followed by six text columns. Its column order differs from the line-frequency table, with
 * jobNumber second and lineNo last, so code must not be copied between the two DAOs without
 * remapping positions. Properties, the CREATE TABLE list, the bind positions and the cursor
 * offsets share this order and must change together. Writes go through bindValues, reads through
 * readKey and readEntity, and updateKeyAfterInsert stores the new row id on an inserted entity.
 */
package com.talnelin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnelin.mode.LineRelatedModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINE_RELATED_MODEL".
*/
public class LineRelatedModelDao extends AbstractDao<LineRelatedModel, Long> {

    public static final String TABLENAME = "LINE_RELATED_MODEL";

    /**
     * Properties of entity LineRelatedModel.<br/>
     * 
     */
    public static class Properties {
        /**
         * The ordinal given first here fixes the column's position everywhere else in this class.
         * id is the only primary key and lives in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JobNumber = new Property(1, String.class, "jobNumber", false, "JOB_NUMBER");
        public final static Property OrgCode = new Property(2, String.class, "orgCode", false, "ORG_CODE");
        public final static Property EndOrgCode = new Property(3, String.class, "endOrgCode", false, "END_ORG_CODE");
        public final static Property EndOrgName = new Property(4, String.class, "endOrgName", false, "END_ORG_NAME");
        public final static Property LineName = new Property(5, String.class, "lineName", false, "LINE_NAME");
        public final static Property LineNo = new Property(6, String.class, "lineNo", false, "LINE_NO");
    }


    /**
     * Session-less constructor. DaoSession builds this DAO with the second form.
     */
    public LineRelatedModelDao(DaoConfig config) {
        super(config);
    }
    
    public LineRelatedModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request, so a repeated create does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_RELATED_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"JOB_NUMBER\" TEXT," + // 1: jobNumber
                "\"ORG_CODE\" TEXT," + // 2: orgCode
                "\"END_ORG_CODE\" TEXT," + // 3: endOrgCode
                "\"END_ORG_NAME\" TEXT," + // 4: endOrgName
                "\"LINE_NAME\" TEXT," + // 5: lineName
                "\"LINE_NO\" TEXT);"); // 6: lineNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping with ifExists false fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_RELATED_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineRelatedModel entity) {
        // Old bindings are cleared so that a null field in this entity cannot inherit the previous
        // entity's value on a reused statement. Unbound parameters become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Position is ordinal plus one: id binds at 1, lineNo, ordinal 6, binds at 7. Leaving id
        // unbound lets AUTOINCREMENT assign a new key on insert.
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
 
        String endOrgCode = entity.getEndOrgCode();
        if (endOrgCode != null) {
            stmt.bindString(4, endOrgCode);
        }
 
        String endOrgName = entity.getEndOrgName();
        if (endOrgName != null) {
            stmt.bindString(5, endOrgName);
        }
 
        String lineName = entity.getLineName();
        if (lineName != null) {
            stmt.bindString(6, lineName);
        }
 
        String lineNo = entity.getLineNo();
        if (lineNo != null) {
            stmt.bindString(7, lineNo);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineRelatedModel entity) {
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
 
        String endOrgCode = entity.getEndOrgCode();
        if (endOrgCode != null) {
            stmt.bindString(4, endOrgCode);
        }
 
        String endOrgName = entity.getEndOrgName();
        if (endOrgName != null) {
            stmt.bindString(5, endOrgName);
        }
 
        String lineName = entity.getLineName();
        if (lineName != null) {
            stmt.bindString(6, lineName);
        }
 
        String lineNo = entity.getLineNo();
        if (lineNo != null) {
            stmt.bindString(7, lineNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's part of the cursor. NULL yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LineRelatedModel readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same code works when this entity's columns
        // do not start at 0. With offset 2, id is column 2, jobNumber column 3 and lineNo column
        // 8.
        LineRelatedModel entity = new LineRelatedModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jobNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orgCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endOrgCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endOrgName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lineName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // lineNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LineRelatedModel entity, int offset) {
        // Overwrites every field of the given object, id included, from the row at the cursor's
        // current position.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJobNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndOrgCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndOrgName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLineName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLineNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LineRelatedModel entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so the object refers to its
        // stored row from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LineRelatedModel entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineRelatedModel entity) {
        // A null id marks the entity as not yet stored, which save uses to pick insert over
        // update.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets the base DAO set keys on entities and refresh them in place.
        return true;
    }
    
}
