/*
 * Maps ScanResultModel objects to rows of the SCAN_RESULT_MODEL SQLite table for greenDAO's
 * AbstractDao, keyed by a nullable Long id. The Properties list, the column list in createTable,
 * the parameter numbers in both bindValues methods and the cursor positions in both readEntity
 * methods all follow one ordering of 46 columns. Under that ordering, property ordinal n is bound
 * as statement parameter n+1 and read from cursor column offset+n. On insert the entity's fields
 * are bound, the statement runs and the new row id comes back through updateKeyAfterInsert; on
 * load, rows become entities through readKey and readEntity. createTable must have run before any
 * of this, and its unique index allows only one row per pair of tab name and scan number.
 */
package com.talnelin.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnelin.mode.ScanResultModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Long is the key type here; getKey, hasKey, readKey and updateKeyAfterInsert all deal with the id
 * property, ordinal 0, stored in the _id column.
 */
public class ScanResultModelDao extends AbstractDao<ScanResultModel, Long> {

    /**
     * createTable and dropTable spell this name out as literals rather than using the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "SCAN_RESULT_MODEL";

    /**
     * Properties of entity ScanResultModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name; Id is the only one flagged as primary key, and it maps to _id rather than an
         * upper-case name like the rest.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TabName = new Property(1, String.class, "tabName", false, "TAB_NAME");
        public final static Property CarSignCode = new Property(2, String.class, "carSignCode", false, "CAR_SIGN_CODE");
        public final static Property JobNumber = new Property(3, String.class, "jobNumber", false, "JOB_NUMBER");
        public final static Property ExpressName = new Property(4, String.class, "expressName", false, "EXPRESS_NAME");
        /**
         * Properties typed int or boolean hold Java primitives, and each of their columns is
         * declared INTEGER NOT NULL in createTable; every String property maps to a nullable TEXT
         * column.
         */
        public final static Property OrderCode = new Property(5, int.class, "orderCode", false, "ORDER_CODE");
        public final static Property OrderMessage = new Property(6, String.class, "orderMessage", false, "ORDER_MESSAGE");
        /**
         * Together with TabName at ordinal 1, this column forms the two-column unique index
         * created in createTable.
         */
        public final static Property ExpressScanNo = new Property(7, String.class, "expressScanNo", false, "EXPRESS_SCAN_NO");
        public final static Property Date = new Property(8, String.class, "date", false, "DATE");
        public final static Property ExpressCmpCode = new Property(9, String.class, "expressCmpCode", false, "EXPRESS_CMP_CODE");
        public final static Property NextOrgCode = new Property(10, String.class, "nextOrgCode", false, "NEXT_ORG_CODE");
        public final static Property LineNo = new Property(11, String.class, "lineNo", false, "LINE_NO");
        public final static Property LineFrequencyNo = new Property(12, String.class, "lineFrequencyNo", false, "LINE_FREQUENCY_NO");
        /**
         * Like the other int properties, this one is bound unconditionally and read back without a
         * NULL check, because the primitive can never be null.
         */
        public final static Property CodStatus = new Property(13, int.class, "codStatus", false, "COD_STATUS");
        public final static Property CodCharge = new Property(14, String.class, "codCharge", false, "COD_CHARGE");
        public final static Property CodInfo = new Property(15, String.class, "codInfo", false, "COD_INFO");
        public final static Property ReceiveAddress = new Property(16, String.class, "receiveAddress", false, "RECEIVE_ADDRESS");
        public final static Property ReceiveName = new Property(17, String.class, "receiveName", false, "RECEIVE_NAME");
        public final static Property ReceivePhone = new Property(18, String.class, "receivePhone", false, "RECEIVE_PHONE");
        public final static Property OrderInforCode = new Property(19, int.class, "orderInforCode", false, "ORDER_INFOR_CODE");
        public final static Property ChangeAddrStatus = new Property(20, int.class, "changeAddrStatus", false, "CHANGE_ADDR_STATUS");
        public final static Property ChangeAddrMsg = new Property(21, String.class, "changeAddrMsg", false, "CHANGE_ADDR_MSG");
        public final static Property VipStatus = new Property(22, int.class, "vipStatus", false, "VIP_STATUS");
        public final static Property TipStatus = new Property(23, int.class, "tipStatus", false, "TIP_STATUS");
        public final static Property TipMsg = new Property(24, String.class, "tipMsg", false, "TIP_MSG");
        public final static Property FreshStatus = new Property(25, int.class, "freshStatus", false, "FRESH_STATUS");
        public final static Property FreshMsg = new Property(26, String.class, "freshMsg", false, "FRESH_MSG");
        public final static Property FileUrl = new Property(27, String.class, "fileUrl", false, "FILE_URL");
        public final static Property PrePayStatus = new Property(28, int.class, "prePayStatus", false, "PRE_PAY_STATUS");
        public final static Property PrePayMsg = new Property(29, String.class, "prePayMsg", false, "PRE_PAY_MSG");
        public final static Property SmsStatus = new Property(30, String.class, "smsStatus", false, "SMS_STATUS");
        public final static Property StationName = new Property(31, String.class, "stationName", false, "STATION_NAME");
        public final static Property StationCode = new Property(32, String.class, "stationCode", false, "STATION_CODE");
        public final static Property PickUpCode = new Property(33, String.class, "pickUpCode", false, "PICK_UP_CODE");
        public final static Property StationEmpCode = new Property(34, String.class, "stationEmpCode", false, "STATION_EMP_CODE");
        public final static Property StationEmpName = new Property(35, String.class, "stationEmpName", false, "STATION_EMP_NAME");
        public final static Property LogisticsCode = new Property(36, String.class, "logisticsCode", false, "LOGISTICS_CODE");
        /**
         * The only boolean property: bindValues stores it as 1 or 0 in an INTEGER column, and
         * readEntity turns any nonzero value back into true.
         */
        public final static Property IsNeedVerfyPhoneLegtyFlag = new Property(37, boolean.class, "isNeedVerfyPhoneLegtyFlag", false, "IS_NEED_VERFY_PHONE_LEGTY_FLAG");
        public final static Property ThreeCode = new Property(38, String.class, "threeCode", false, "THREE_CODE");
        public final static Property StationBrandCode = new Property(39, String.class, "stationBrandCode", false, "STATION_BRAND_CODE");
        public final static Property CountryStationSmsType = new Property(40, String.class, "countryStationSmsType", false, "COUNTRY_STATION_SMS_TYPE");
        public final static Property DeliveryEmpCode = new Property(41, String.class, "deliveryEmpCode", false, "DELIVERY_EMP_CODE");
        public final static Property DeliveryEmpName = new Property(42, String.class, "deliveryEmpName", false, "DELIVERY_EMP_NAME");
        public final static Property YzdStatus = new Property(43, int.class, "yzdStatus", false, "YZD_STATUS");
        public final static Property YzdMsg = new Property(44, String.class, "yzdMsg", false, "YZD_MSG");
        /**
         * Ordinal 45 is the last one; a new property would take ordinal 46, statement parameter 47
         * in both bindValues methods, cursor column offset+46 in both readEntity methods and a
         * column appended at the end of createTable.
         */
        public final static Property OpType = new Property(45, String.class, "opType", false, "OP_TYPE");
    }


    /**
     * Builds the DAO from its DaoConfig alone, with no DaoSession handed to the base class.
     */
    public ScanResultModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class along with the config.
     */
    public ScanResultModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag governs both statements below: with ifNotExists true, running createTable
        // against a database that already has the table and index leaves them untouched instead of
        // failing on the second creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comments mark each column's ordinal, and names, types and order must stay
        // aligned with Properties; _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it
        // whenever an insert leaves it NULL, and AUTOINCREMENT keeps ids of deleted rows from
        // being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_RESULT_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAB_NAME\" TEXT," + // 1: tabName
                "\"CAR_SIGN_CODE\" TEXT," + // 2: carSignCode
                "\"JOB_NUMBER\" TEXT," + // 3: jobNumber
                "\"EXPRESS_NAME\" TEXT," + // 4: expressName
                "\"ORDER_CODE\" INTEGER NOT NULL ," + // 5: orderCode
                "\"ORDER_MESSAGE\" TEXT," + // 6: orderMessage
                "\"EXPRESS_SCAN_NO\" TEXT," + // 7: expressScanNo
                "\"DATE\" TEXT," + // 8: date
                "\"EXPRESS_CMP_CODE\" TEXT," + // 9: expressCmpCode
                "\"NEXT_ORG_CODE\" TEXT," + // 10: nextOrgCode
                "\"LINE_NO\" TEXT," + // 11: lineNo
                "\"LINE_FREQUENCY_NO\" TEXT," + // 12: lineFrequencyNo
                "\"COD_STATUS\" INTEGER NOT NULL ," + // 13: codStatus
                "\"COD_CHARGE\" TEXT," + // 14: codCharge
                "\"COD_INFO\" TEXT," + // 15: codInfo
                "\"RECEIVE_ADDRESS\" TEXT," + // 16: receiveAddress
                "\"RECEIVE_NAME\" TEXT," + // 17: receiveName
                "\"RECEIVE_PHONE\" TEXT," + // 18: receivePhone
                "\"ORDER_INFOR_CODE\" INTEGER NOT NULL ," + // 19: orderInforCode
                "\"CHANGE_ADDR_STATUS\" INTEGER NOT NULL ," + // 20: changeAddrStatus
                "\"CHANGE_ADDR_MSG\" TEXT," + // 21: changeAddrMsg
                "\"VIP_STATUS\" INTEGER NOT NULL ," + // 22: vipStatus
                "\"TIP_STATUS\" INTEGER NOT NULL ," + // 23: tipStatus
                "\"TIP_MSG\" TEXT," + // 24: tipMsg
                "\"FRESH_STATUS\" INTEGER NOT NULL ," + // 25: freshStatus
                "\"FRESH_MSG\" TEXT," + // 26: freshMsg
                "\"FILE_URL\" TEXT," + // 27: fileUrl
                "\"PRE_PAY_STATUS\" INTEGER NOT NULL ," + // 28: prePayStatus
                "\"PRE_PAY_MSG\" TEXT," + // 29: prePayMsg
                "\"SMS_STATUS\" TEXT," + // 30: smsStatus
                "\"STATION_NAME\" TEXT," + // 31: stationName
                "\"STATION_CODE\" TEXT," + // 32: stationCode
                "\"PICK_UP_CODE\" TEXT," + // 33: pickUpCode
                "\"STATION_EMP_CODE\" TEXT," + // 34: stationEmpCode
                "\"STATION_EMP_NAME\" TEXT," + // 35: stationEmpName
                "\"LOGISTICS_CODE\" TEXT," + // 36: logisticsCode
                "\"IS_NEED_VERFY_PHONE_LEGTY_FLAG\" INTEGER NOT NULL ," + // 37: isNeedVerfyPhoneLegtyFlag
                "\"THREE_CODE\" TEXT," + // 38: threeCode
                "\"STATION_BRAND_CODE\" TEXT," + // 39: stationBrandCode
                "\"COUNTRY_STATION_SMS_TYPE\" TEXT," + // 40: countryStationSmsType
                "\"DELIVERY_EMP_CODE\" TEXT," + // 41: deliveryEmpCode
                "\"DELIVERY_EMP_NAME\" TEXT," + // 42: deliveryEmpName
                "\"YZD_STATUS\" INTEGER NOT NULL ," + // 43: yzdStatus
                "\"YZD_MSG\" TEXT," + // 44: yzdMsg
                "\"OP_TYPE\" TEXT);"); // 45: opType
        // A second row with the same non-null (TAB_NAME, EXPRESS_SCAN_NO) pair violates this
        // index. SQLite treats NULLs as distinct in unique indexes, so rows where either value is
        // null never clash. For example, rows (A, 100) and (B, 100) can both exist, but a second
        // (A, 100) cannot.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SCAN_RESULT_MODEL_TAB_NAME_EXPRESS_SCAN_NO ON \"SCAN_RESULT_MODEL\"" +
                " (\"TAB_NAME\" ASC,\"EXPRESS_SCAN_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named; SQLite removes a table's indexes along with it, so the unique
        // index needs no separate drop. With ifExists true, a missing table is a no-op rather than
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCAN_RESULT_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, with parameter n+1 holding property
     * ordinal n. The SQLiteStatement overload below performs the same binding for Android's own
     * statement type, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ScanResultModel entity) {
        // Clearing first is what lets a null field reach the database as SQL NULL: parameters that
        // are never bound read as NULL, so a value left from a previous entity on this reused
        // statement cannot carry into this row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so an insert lets SQLite choose the next
        // AUTOINCREMENT id, which updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields are bound only when non-null; otherwise the parameter stays NULL after
        // clearBindings, matching the nullable TEXT column.
        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(2, tabName);
        }
 
        String carSignCode = entity.getCarSignCode();
        if (carSignCode != null) {
            stmt.bindString(3, carSignCode);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(4, jobNumber);
        }
 
        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(5, expressName);
        }
        // Primitive int fields are bound unconditionally, so these NOT NULL columns always receive
        // a number and an int of 0 is stored as 0, never as NULL.
        stmt.bindLong(6, entity.getOrderCode());
 
        String orderMessage = entity.getOrderMessage();
        if (orderMessage != null) {
            stmt.bindString(7, orderMessage);
        }
 
        // Parameter 8 is EXPRESS_SCAN_NO, ordinal 7, and it pairs with TAB_NAME at parameter 2 as
        // the unique index key; leaving either null keeps the row out of duplicate checks.
        String expressScanNo = entity.getExpressScanNo();
        if (expressScanNo != null) {
            stmt.bindString(8, expressScanNo);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(9, date);
        }
 
        String expressCmpCode = entity.getExpressCmpCode();
        if (expressCmpCode != null) {
            stmt.bindString(10, expressCmpCode);
        }
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(11, nextOrgCode);
        }
 
        String lineNo = entity.getLineNo();
        if (lineNo != null) {
            stmt.bindString(12, lineNo);
        }
 
        String lineFrequencyNo = entity.getLineFrequencyNo();
        if (lineFrequencyNo != null) {
            stmt.bindString(13, lineFrequencyNo);
        }
        // codStatus is ordinal 13 and therefore parameter 14; the same plus-one rule holds for
        // every bind in this method.
        stmt.bindLong(14, entity.getCodStatus());
 
        String codCharge = entity.getCodCharge();
        if (codCharge != null) {
            stmt.bindString(15, codCharge);
        }
 
        String codInfo = entity.getCodInfo();
        if (codInfo != null) {
            stmt.bindString(16, codInfo);
        }
 
        String receiveAddress = entity.getReceiveAddress();
        if (receiveAddress != null) {
            stmt.bindString(17, receiveAddress);
        }
 
        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.bindString(18, receiveName);
        }
 
        String receivePhone = entity.getReceivePhone();
        if (receivePhone != null) {
            stmt.bindString(19, receivePhone);
        }
        // Two consecutive int fields, ordinals 19 and 20, go to parameters 20 and 21 without null
        // checks.
        stmt.bindLong(20, entity.getOrderInforCode());
        stmt.bindLong(21, entity.getChangeAddrStatus());
 
        String changeAddrMsg = entity.getChangeAddrMsg();
        if (changeAddrMsg != null) {
            stmt.bindString(22, changeAddrMsg);
        }
        // vipStatus and tipStatus, ordinals 22 and 23, are both NOT NULL ints and are bound
        // directly.
        stmt.bindLong(23, entity.getVipStatus());
        stmt.bindLong(24, entity.getTipStatus());
 
        String tipMsg = entity.getTipMsg();
        if (tipMsg != null) {
            stmt.bindString(25, tipMsg);
        }
        stmt.bindLong(26, entity.getFreshStatus());
 
        String freshMsg = entity.getFreshMsg();
        if (freshMsg != null) {
            stmt.bindString(27, freshMsg);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(28, fileUrl);
        }
        // prePayStatus, ordinal 28, is bound at parameter 29 as a plain long.
        stmt.bindLong(29, entity.getPrePayStatus());
 
        String prePayMsg = entity.getPrePayMsg();
        if (prePayMsg != null) {
            stmt.bindString(30, prePayMsg);
        }
 
        String smsStatus = entity.getSmsStatus();
        if (smsStatus != null) {
            stmt.bindString(31, smsStatus);
        }
 
        String stationName = entity.getStationName();
        if (stationName != null) {
            stmt.bindString(32, stationName);
        }
 
        String stationCode = entity.getStationCode();
        if (stationCode != null) {
            stmt.bindString(33, stationCode);
        }
 
        String pickUpCode = entity.getPickUpCode();
        if (pickUpCode != null) {
            stmt.bindString(34, pickUpCode);
        }
 
        String stationEmpCode = entity.getStationEmpCode();
        if (stationEmpCode != null) {
            stmt.bindString(35, stationEmpCode);
        }
 
        String stationEmpName = entity.getStationEmpName();
        if (stationEmpName != null) {
            stmt.bindString(36, stationEmpName);
        }
 
        String logisticsCode = entity.getLogisticsCode();
        if (logisticsCode != null) {
            stmt.bindString(37, logisticsCode);
        }
        // SQLite has no boolean type, so the flag is written as 1L or 0L; readEntity reverses this
        // with a nonzero test.
        stmt.bindLong(38, entity.getIsNeedVerfyPhoneLegtyFlag() ? 1L: 0L);
 
        String threeCode = entity.getThreeCode();
        if (threeCode != null) {
            stmt.bindString(39, threeCode);
        }
 
        String stationBrandCode = entity.getStationBrandCode();
        if (stationBrandCode != null) {
            stmt.bindString(40, stationBrandCode);
        }
 
        String countryStationSmsType = entity.getCountryStationSmsType();
        if (countryStationSmsType != null) {
            stmt.bindString(41, countryStationSmsType);
        }
 
        String deliveryEmpCode = entity.getDeliveryEmpCode();
        if (deliveryEmpCode != null) {
            stmt.bindString(42, deliveryEmpCode);
        }
 
        String deliveryEmpName = entity.getDeliveryEmpName();
        if (deliveryEmpName != null) {
            stmt.bindString(43, deliveryEmpName);
        }
        // yzdStatus, ordinal 43, goes to parameter 44 like the other primitive status fields.
        stmt.bindLong(44, entity.getYzdStatus());
 
        String yzdMsg = entity.getYzdMsg();
        if (yzdMsg != null) {
            stmt.bindString(45, yzdMsg);
        }
 
        // opType is the last parameter, 46, matching the 46 columns declared in createTable.
        String opType = entity.getOpType();
        if (opType != null) {
            stmt.bindString(46, opType);
        }
    }

    /**
     * Same numbering and null handling as the Database overload above, applied to Android's
     * SQLiteStatement; a change made to one of the two must be repeated in the other, or rows
     * written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScanResultModel entity) {
        // As above, clearing makes every parameter left unbound below count as SQL NULL.
        stmt.clearBindings();
 
        // A null id again leaves parameter 1 NULL so that SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(2, tabName);
        }
 
        String carSignCode = entity.getCarSignCode();
        if (carSignCode != null) {
            stmt.bindString(3, carSignCode);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(4, jobNumber);
        }
 
        String expressName = entity.getExpressName();
        if (expressName != null) {
            stmt.bindString(5, expressName);
        }
        stmt.bindLong(6, entity.getOrderCode());
 
        String orderMessage = entity.getOrderMessage();
        if (orderMessage != null) {
            stmt.bindString(7, orderMessage);
        }
 
        // EXPRESS_SCAN_NO at parameter 8 is part of the unique index key, just as in the other
        // overload.
        String expressScanNo = entity.getExpressScanNo();
        if (expressScanNo != null) {
            stmt.bindString(8, expressScanNo);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(9, date);
        }
 
        String expressCmpCode = entity.getExpressCmpCode();
        if (expressCmpCode != null) {
            stmt.bindString(10, expressCmpCode);
        }
 
        String nextOrgCode = entity.getNextOrgCode();
        if (nextOrgCode != null) {
            stmt.bindString(11, nextOrgCode);
        }
 
        String lineNo = entity.getLineNo();
        if (lineNo != null) {
            stmt.bindString(12, lineNo);
        }
 
        String lineFrequencyNo = entity.getLineFrequencyNo();
        if (lineFrequencyNo != null) {
            stmt.bindString(13, lineFrequencyNo);
        }
        // codStatus is NOT NULL in the schema and is always bound here.
        stmt.bindLong(14, entity.getCodStatus());
 
        String codCharge = entity.getCodCharge();
        if (codCharge != null) {
            stmt.bindString(15, codCharge);
        }
 
        String codInfo = entity.getCodInfo();
        if (codInfo != null) {
            stmt.bindString(16, codInfo);
        }
 
        String receiveAddress = entity.getReceiveAddress();
        if (receiveAddress != null) {
            stmt.bindString(17, receiveAddress);
        }
 
        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.bindString(18, receiveName);
        }
 
        String receivePhone = entity.getReceivePhone();
        if (receivePhone != null) {
            stmt.bindString(19, receivePhone);
        }
        // orderInforCode and changeAddrStatus are written unconditionally, as primitive ints.
        stmt.bindLong(20, entity.getOrderInforCode());
        stmt.bindLong(21, entity.getChangeAddrStatus());
 
        String changeAddrMsg = entity.getChangeAddrMsg();
        if (changeAddrMsg != null) {
            stmt.bindString(22, changeAddrMsg);
        }
        stmt.bindLong(23, entity.getVipStatus());
        stmt.bindLong(24, entity.getTipStatus());
 
        String tipMsg = entity.getTipMsg();
        if (tipMsg != null) {
            stmt.bindString(25, tipMsg);
        }
        stmt.bindLong(26, entity.getFreshStatus());
 
        String freshMsg = entity.getFreshMsg();
        if (freshMsg != null) {
            stmt.bindString(27, freshMsg);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(28, fileUrl);
        }
        stmt.bindLong(29, entity.getPrePayStatus());
 
        String prePayMsg = entity.getPrePayMsg();
        if (prePayMsg != null) {
            stmt.bindString(30, prePayMsg);
        }
 
        String smsStatus = entity.getSmsStatus();
        if (smsStatus != null) {
            stmt.bindString(31, smsStatus);
        }
 
        String stationName = entity.getStationName();
        if (stationName != null) {
            stmt.bindString(32, stationName);
        }
 
        String stationCode = entity.getStationCode();
        if (stationCode != null) {
            stmt.bindString(33, stationCode);
        }
 
        String pickUpCode = entity.getPickUpCode();
        if (pickUpCode != null) {
            stmt.bindString(34, pickUpCode);
        }
 
        String stationEmpCode = entity.getStationEmpCode();
        if (stationEmpCode != null) {
            stmt.bindString(35, stationEmpCode);
        }
 
        String stationEmpName = entity.getStationEmpName();
        if (stationEmpName != null) {
            stmt.bindString(36, stationEmpName);
        }
 
        String logisticsCode = entity.getLogisticsCode();
        if (logisticsCode != null) {
            stmt.bindString(37, logisticsCode);
        }
        // Written as 1 or 0, matching the Database overload, so readEntity's nonzero test gives
        // the same result for rows written by either path.
        stmt.bindLong(38, entity.getIsNeedVerfyPhoneLegtyFlag() ? 1L: 0L);
 
        String threeCode = entity.getThreeCode();
        if (threeCode != null) {
            stmt.bindString(39, threeCode);
        }
 
        String stationBrandCode = entity.getStationBrandCode();
        if (stationBrandCode != null) {
            stmt.bindString(40, stationBrandCode);
        }
 
        String countryStationSmsType = entity.getCountryStationSmsType();
        if (countryStationSmsType != null) {
            stmt.bindString(41, countryStationSmsType);
        }
 
        String deliveryEmpCode = entity.getDeliveryEmpCode();
        if (deliveryEmpCode != null) {
            stmt.bindString(42, deliveryEmpCode);
        }
 
        String deliveryEmpName = entity.getDeliveryEmpName();
        if (deliveryEmpName != null) {
            stmt.bindString(43, deliveryEmpName);
        }
        stmt.bindLong(44, entity.getYzdStatus());
 
        String yzdMsg = entity.getYzdMsg();
        if (yzdMsg != null) {
            stmt.bindString(45, yzdMsg);
        }
 
        // Final parameter 46, for ordinal 45, the last column of the table.
        String opType = entity.getOpType();
        if (opType != null) {
            stmt.bindString(46, opType);
        }
    }

    /**
     * Reads the primary key from the first column of this entity's block in the cursor. offset is
     * where that block starts: 0 for a plain query, or further along when the row also carries
     * other columns first. A NULL value comes back as null thanks to the isNull check.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public ScanResultModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, passing values in ordinal
        // order; with offset 5, for example, expressScanNo (ordinal 7) is read from cursor column
        // 12. Nullable columns go through isNull so SQL NULL becomes Java null, NOT NULL int
        // columns use getInt directly, and the flag at offset+37 becomes true for any nonzero
        // value.
        ScanResultModel entity = new ScanResultModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tabName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carSignCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // jobNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // expressName
            cursor.getInt(offset + 5), // orderCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orderMessage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // expressScanNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // date
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // expressCmpCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nextOrgCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lineNo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lineFrequencyNo
            cursor.getInt(offset + 13), // codStatus
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // codCharge
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // codInfo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // receiveAddress
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // receiveName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // receivePhone
            cursor.getInt(offset + 19), // orderInforCode
            cursor.getInt(offset + 20), // changeAddrStatus
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // changeAddrMsg
            cursor.getInt(offset + 22), // vipStatus
            cursor.getInt(offset + 23), // tipStatus
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tipMsg
            cursor.getInt(offset + 25), // freshStatus
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // freshMsg
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fileUrl
            cursor.getInt(offset + 28), // prePayStatus
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // prePayMsg
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // smsStatus
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // stationName
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // stationCode
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // pickUpCode
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // stationEmpCode
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // stationEmpName
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // logisticsCode
            cursor.getShort(offset + 37) != 0, // isNeedVerfyPhoneLegtyFlag
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // threeCode
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // stationBrandCode
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // countryStationSmsType
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // deliveryEmpCode
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // deliveryEmpName
            cursor.getInt(offset + 43), // yzdStatus
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // yzdMsg
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45) // opType
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the row instead of allocating a new one, using the same
     * ordinals and null handling as the constructor path; every field is overwritten, id included.
     */
    @Override
    public void readEntity(Cursor cursor, ScanResultModel entity, int offset) {
        // id comes from column offset+0, the same value readKey returns for this row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTabName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCarSignCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJobNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpressName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt with no isNull check: ORDER_CODE is NOT NULL, so a value is always present.
        entity.setOrderCode(cursor.getInt(offset + 5));
        entity.setOrderMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpressScanNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExpressCmpCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNextOrgCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLineNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLineFrequencyNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCodStatus(cursor.getInt(offset + 13));
        entity.setCodCharge(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCodInfo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReceiveAddress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReceiveName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReceivePhone(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Ordinals 19 and 20 are consecutive NOT NULL int columns read straight into the setters.
        entity.setOrderInforCode(cursor.getInt(offset + 19));
        entity.setChangeAddrStatus(cursor.getInt(offset + 20));
        entity.setChangeAddrMsg(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVipStatus(cursor.getInt(offset + 22));
        entity.setTipStatus(cursor.getInt(offset + 23));
        entity.setTipMsg(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFreshStatus(cursor.getInt(offset + 25));
        entity.setFreshMsg(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFileUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPrePayStatus(cursor.getInt(offset + 28));
        entity.setPrePayMsg(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSmsStatus(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStationName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStationCode(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPickUpCode(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStationEmpCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setStationEmpName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setLogisticsCode(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // Any nonzero stored value reads back as true; bindValues only ever writes 1 or 0.
        entity.setIsNeedVerfyPhoneLegtyFlag(cursor.getShort(offset + 37) != 0);
        entity.setThreeCode(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setStationBrandCode(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCountryStationSmsType(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setDeliveryEmpCode(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setDeliveryEmpName(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setYzdStatus(cursor.getInt(offset + 43));
        entity.setYzdMsg(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // Last column, offset+45; a new property needs a matching setter call here as well as an
        // argument in the constructor call above.
        entity.setOpType(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
     }
    
    /**
     * Receives the row id SQLite produced for an insert and stores it in the entity, so later
     * update or delete calls on the same object can address the row. For example, inserting an
     * entity with a null id into a table whose largest id ever used is 41 gives rowId 42, which
     * becomes entity.getId() and is also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ScanResultModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing; otherwise returns the id, which stays
     * null until set, for example by updateKeyAfterInsert.
     */
    @Override
    public Long getKey(ScanResultModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId directly, so the entity must not be null. True only means
     * the entity carries an id, not that a row with that id still exists.
     */
    @Override
    public boolean hasKey(ScanResultModel entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to the base class that entities of this type may be modified and written back, which
     * the three-argument readEntity and updateKeyAfterInsert support by changing entity objects in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
