/*
 * Maps CustomeSignTypeModel objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by the Long id column. The static createTable and dropTable methods run the DDL and are
 * called from DaoMaster during schema setup. At runtime the base class calls bindValues to copy an
 * entity into a prepared insert or update statement, readKey and readEntity to turn a cursor row
 * back into a key or an object, and updateKeyAfterInsert to store the new row id. All of these
 * share one column order: Properties ordinals 0 to 4, statement bind indexes 1 to 5, and cursor
 * offsets offset + 0 to offset + 4 must stay aligned.
 */
package com.talnelin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnelin.mode.CustomeSignTypeModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CUSTOME_SIGN_TYPE_MODEL".
*/
public class CustomeSignTypeModelDao extends AbstractDao<CustomeSignTypeModel, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "CUSTOME_SIGN_TYPE_MODEL";

    /**
     * Properties of entity CustomeSignTypeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's position from the row offset, so Id's 0 pairs with
         * offset + 0 in readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TitleName = new Property(1, String.class, "titleName", false, "TITLE_NAME");
        public final static Property TitleCode = new Property(2, String.class, "titleCode", false, "TITLE_CODE");
        /**
         * A primitive boolean, so its column is declared NOT NULL and holds 1 or 0.
         */
        public final static Property IsCustomeType = new Property(3, boolean.class, "isCustomeType", false, "IS_CUSTOME_TYPE");
        public final static Property JobNumber = new Property(4, String.class, "jobNumber", false, "JOB_NUMBER");
    }


    public CustomeSignTypeModelDao(DaoConfig config) {
        super(config);
    }
    
    public CustomeSignTypeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already there; with
        // false, as DaoMaster.OpenHelper.onCreate passes, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid and keeps ids of deleted
        // rows from being reused; only IS_CUSTOME_TYPE is NOT NULL, and the three text columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOME_SIGN_TYPE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE_NAME\" TEXT," + // 1: titleName
                "\"TITLE_CODE\" TEXT," + // 2: titleCode
                "\"IS_CUSTOME_TYPE\" INTEGER NOT NULL ," + // 3: isCustomeType
                "\"JOB_NUMBER\" TEXT);"); // 4: jobNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw;
        // DevOpenHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOME_SIGN_TYPE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomeSignTypeModel entity) {
        // The statement is reused across entities, and clearBindings resets every parameter to
        // NULL; without it a null field here would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite picks the key on insert; for example an
        // entity with id null inserted into an empty table gets rowid 1, which
        // updateKeyAfterInsert then writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String titleName = entity.getTitleName();
        if (titleName != null) {
            stmt.bindString(2, titleName);
        }
 
        String titleCode = entity.getTitleCode();
        if (titleCode != null) {
            stmt.bindString(3, titleCode);
        }
        // Always bound, as 1 for true and 0 for false, so the NOT NULL column never receives NULL.
        stmt.bindLong(4, entity.getIsCustomeType() ? 1L: 0L);
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(5, jobNumber);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but for the platform SQLiteStatement; both
     * must change together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomeSignTypeModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String titleName = entity.getTitleName();
        if (titleName != null) {
            stmt.bindString(2, titleName);
        }
 
        String titleCode = entity.getTitleCode();
        if (titleCode != null) {
            stmt.bindString(3, titleCode);
        }
        stmt.bindLong(4, entity.getIsCustomeType() ? 1L: 0L);
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(5, jobNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id comes back as null rather than whatever getLong returns for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CustomeSignTypeModel readEntity(Cursor cursor, int offset) {
        // The constructor's parameter order is the column order, so reordering either one silently
        // swaps same-typed values such as titleName and titleCode; offset lets this table's
        // columns start at any position in the cursor.
        CustomeSignTypeModel entity = new CustomeSignTypeModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // titleName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // titleCode
            cursor.getShort(offset + 3) != 0, // isCustomeType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // jobNumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomeSignTypeModel entity, int offset) {
        // Refills an existing object with the same per-column rules, so a NULL text column
        // overwrites an earlier value with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitleCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero value reads as true, for example 1 or 2, and only 0 reads as false.
        entity.setIsCustomeType(cursor.getShort(offset + 3) != 0);
        entity.setJobNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CustomeSignTypeModel entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the rowid of the insert is the id; writing it into
        // the entity makes hasKey true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustomeSignTypeModel entity) {
        // A null entity yields a null key instead of throwing, while hasKey below needs a non-null
        // entity because it calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomeSignTypeModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class update and refresh entities in place, which goes through the
        // three-argument readEntity.
        return true;
    }
    
}
