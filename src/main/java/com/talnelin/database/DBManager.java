/*
 * Generic greenDAO wrapper. Subclasses supply the DAO through getAbstractDao, and every operation
 * here delegates to it. Most operations turn an SQLiteException into a false or null result
 * instead of letting it reach the caller. getAbstractDao is called again for each operation, so a
 * subclass may return a shared DAO or a new one. Exceptions of other types are not caught.
 */
package com.talnelin.database;

import android.database.sqlite.SQLiteException;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public abstract class DBManager<M, K> implements IDatabase<M, K> {

    @Override
    public boolean insert(M mEntity) {
        // Unlike the other writes, a failure here is shown to the user as a toast with the
        // exception message instead of being logged.
        try {
            getAbstractDao().insert(mEntity);
            return true;
        }catch (SQLiteException e){
            ToastUtils.showToast(BaseApplication.getmContext(), e.getMessage().toString());
            return false;
        }
    }

    @Override
    public boolean insertOrReplace(M mEntity) {
        // A row with the same key is replaced instead of causing a constraint failure.
        try {
            getAbstractDao().insertOrReplace(mEntity);
            return true;
        }
        catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public boolean insertInTx(List<M> mList){
        // The whole list is written in one transaction, so a failure keeps none of it and returns
        // false.
        try {
            getAbstractDao().insertInTx(mList);
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public boolean insertOrReplaceInTx(List<M> mList){
        try {
            getAbstractDao().insertOrReplaceInTx(mList);
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public boolean delete(M mEntity){
        try {
            getAbstractDao().delete(mEntity);
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public boolean deleteByKey(K key){
        try {
            getAbstractDao().deleteByKey(key);
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public boolean deleteInTx(List<M> mList){
        try {
            getAbstractDao().deleteInTx(mList);
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public boolean deleteAll(){
        try {
            getAbstractDao().deleteAll();
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public boolean update(M mEntity){
        try {
            getAbstractDao().update(mEntity);
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public boolean updateInTx(List<M> mList){
        try {
            getAbstractDao().updateInTx(mList);
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public M load(K key){
        // Returns null both when no row has the key and when the query fails, so callers cannot
        // tell the two apart.
        try {
            return getAbstractDao().load(key);
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return null;
        }
    }

    @Override
    public List<M> loadAll(){
        // Not wrapped, so an SQLiteException from this query reaches the caller.
        return getAbstractDao().loadAll();
    }

    @Override
    public boolean refresh(M entity) {
        try {
            // Reloads the entity's fields from its row in the database.
            getAbstractDao().refresh(entity);
            return true;
        }catch (SQLiteException sqle){
            LogUtils.logError(sqle);
            return false;
        }
    }

    @Override
    public abstract AbstractDao<M, K> getAbstractDao();
}
