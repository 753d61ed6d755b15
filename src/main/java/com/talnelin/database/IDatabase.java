/*
 * Contract for greenDAO-backed storage of one entity type. Writes report success as a boolean,
 * load and loadAll return entities, and the InTx variants act on a whole list in one transaction.
 * getAbstractDao exposes the underlying DAO.
 */
package com.talnelin.database;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public interface IDatabase<M, K> {

    boolean insert(M mEntity);

    boolean insertOrReplace(M mEntity);

    boolean insertInTx(List<M> mList);

    boolean insertOrReplaceInTx(List<M> mList);

    boolean delete(M mEntity);

    boolean deleteByKey(K key);

    boolean deleteInTx(List<M> mList);

    boolean deleteAll();

    boolean update(M mEntity);

    boolean updateInTx(List<M> mList);

    M load(K key);

    List<M> loadAll();

    boolean refresh(M entity);

    AbstractDao<M, K> getAbstractDao();

}
