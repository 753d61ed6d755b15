package com.talnelin.database;

import android.content.Context;

import com.talnelin.greendao.gen.DaoMaster;
import com.talnelin.greendao.gen.DaoSession;
import com.talnelin.mode.ScanResultModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * The app's local store: one greenDAO database holding the scanned waybills (per page and job number), the send-to
 * lines, frequencies and chosen lines, the next stations and the custom signer types. The Application opens it with
 * {@link #init(Context)}; everything else goes through {@link #getInstance()}.
 */
public class DbHelper {

    private static final String DB_NAME = "commondelivery.db";

    private static DbHelper instance;

    private final DaoMaster.DevOpenHelper openHelper;
    private final DaoSession daoSession;
    private final DBManager<ScanResultModel, Long> uScanManager;

    private DbHelper(Context context) {
        openHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        Database db = openHelper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        uScanManager = new DBManager<ScanResultModel, Long>() {
            @Override
            public AbstractDao<ScanResultModel, Long> getAbstractDao() {
                return daoSession.getScanResultModelDao();
            }
        };
    }

    /**
     * Opens the database; called once from the Application's onCreate. A later call closes the open database and
     * opens it again for the given context.
     */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.openHelper.close();
        }
        instance = new DbHelper(context);
    }

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DbHelper is not init, call DbHelper.init(context) first.");
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** Insert, replace, update and delete of scanned waybills, with the error handling of DBManager. */
    public DBManager<ScanResultModel, Long> getuScanManager() {
        return uScanManager;
    }
}
