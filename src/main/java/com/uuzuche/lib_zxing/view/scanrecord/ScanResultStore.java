/*
 * Stores scan records in a greenDAO table, scoped to the tab name given at construction and to the
 * job number read from shared preferences at that time. Every single-record lookup filters on both
 * values plus the scanned waybill number and fetches with unique(), so a record is identified by
 * that triple within the scope. createDetailedResult inserts a record or adjusts an existing one.
 * The update methods each find a record by waybill number, change a few fields and write it back,
 * returning the model, or null when the input is empty or nothing matches. Only
 * createDetailedResult takes a lock.
 */
package com.uuzuche.lib_zxing.view.scanrecord;

import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;


import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforResponse;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import com.talnelin.database.DbHelper;

public class ScanResultStore implements com.uuzuche.lib_zxing.view.ScanResultStore {
    private String tabName;
    /**
     * Captured once in the constructor, so a job number stored in preferences later does not
     * change which records this instance sees.
     */
    private String jobNumber;

    public ScanResultStore(String tabName) {
        this.jobNumber = SPUtils.getStringValue("JOB_NUMBER");
        this.tabName = tabName;
    }

    /**
     * 填充快递信息
     */
    private void fillExpressInfo(ValidateExpressBean expressBean, ScanResultModel model, String receivePhone, String nextOrgCode) {
        // A null bean leaves the model unchanged and skips the database update. Express name and
        // company code are always overwritten, with null mapped to ""; every other field is only
        // overwritten when the new value is non-empty, so stored values survive blank server
        // fields.
        if (expressBean != null) {
            model.setExpressName(TextUtils.isEmpty(expressBean.expressName) ? "" : expressBean.expressName);
            model.setExpressCmpCode(TextUtils.isEmpty(expressBean.expressCode) ? "" : expressBean.expressCode);
            if (!TextUtils.isEmpty(receivePhone)) {
                model.setReceivePhone(receivePhone);
            }
            if (!TextUtils.isEmpty(nextOrgCode)) {
                model.setNextOrgCode(nextOrgCode);
            }
            // Appends the task code once to a pickup code ending in a dash, for example "A-" plus
            // "7" gives "A-7". Afterwards the code no longer ends in a dash, unless the task code
            // itself does, so repeated calls don't append again.
            if (!TextUtils.isEmpty(expressBean.taskCode) && model.getPickUpCode().endsWith("-")) {
                model.setPickUpCode(model.getPickUpCode() + expressBean.taskCode);
            }
            if (!TextUtils.isEmpty(expressBean.opType)) {
                model.setOpType(expressBean.opType);
            }
            if (!TextUtils.isEmpty(expressBean.destName)) {
                model.setReceiveName(expressBean.destName);
            }
            // Station code and brand code are copied together with the name, even when they are
            // empty themselves.
            if (!TextUtils.isEmpty(expressBean.stationName)) {
                model.setStationName(expressBean.stationName);
                model.setStationCode(expressBean.stationCode);
                model.setStationBrandCode(expressBean.endCode);
            }
            // Applied after the receivePhone argument, so a non-empty destPhone from the server
            // wins, and phone verification is switched off for it.
            if (!TextUtils.isEmpty(expressBean.destPhone)) {
                model.setReceivePhone(expressBean.destPhone);
                model.setIsNeedVerfyPhoneLegtyFlag(false);
            }
            if (!TextUtils.isEmpty(expressBean.stationEmpName)) {
                model.setStationEmpName(expressBean.stationEmpName);
            }
            if (!TextUtils.isEmpty(expressBean.stationEmpCode)) {
                model.setStationEmpCode(expressBean.stationEmpCode);
            }
            if (!TextUtils.isEmpty(expressBean.logisticsCode)) {
                model.setLogisticsCode(expressBean.logisticsCode);
            }
            // The order, COD, tip, fresh, prepay and yzd fields are only refreshed for a positive
            // code; zero or negative codes keep the previous values.
            if (expressBean.code > 0) {
                model.setOrderMessage(expressBean.message);
                model.setOrderCode(expressBean.code);
                model.setCodCharge(expressBean.codCharge);
                model.setCodInfo(expressBean.codInfo);
                model.setCodStatus(expressBean.codStatus);
                model.setTipMsg(expressBean.tipMsg);
                model.setTipStatus(expressBean.tipStatus);
                model.setFreshStatus(expressBean.freshStatus);
                model.setFreshMsg(expressBean.freshMsg);
                model.setPrePayMsg(expressBean.prePayMsg);
                model.setPrePayStatus(expressBean.prePayStatus);
                model.setYzdMsg(expressBean.yzdMsg);
                model.setYzdStatus(expressBean.yzdStatus);
            }
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
        }
    }

    /**
     * 用查询到的快递信息更新已有的扫描记录
     */
    @Override
    public ScanResultModel updateExpressInfo(ValidateExpressBean expressBean, String receivePhone, String nextOrgCode) {
        // Returns null when the bean is null or no record in this scope has the bean's waybill
        // number. greenDAO's unique() throws when more than one row matches.
        ScanResultModel model = null;
        if (expressBean != null) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(expressBean.waybillNo));
            model = queryBuilder.build().unique();
            if (model != null) {
                fillExpressInfo(expressBean, model, receivePhone, nextOrgCode);
            }
        }
        return model;
    }

    /**
     * 查询扫描记录，不存在时插入新记录，存在时更新记录
     *
     * @param expressBean         运单的其他信息
     * @param expressScanNo       扫描到的运单号
     * @param nextOrgCode         下一站网点
     * @param receivePhone        收件人手机号
     * @param sendName            寄件人名称
     * @param sendPhone           寄件人手机号
     * @param waybillTaskCode     运单信息中没有任务号时使用的任务号
     * @param spotCheckReason     抽查原因
     * @param spotCheckCheckPhoto 抽查称重照片
     * @param spotCheckCopyPhoto  抽查复印照片
     * @param spotCheckRightPhoto 抽查右侧照片
     * @param spotCheckAbovePhoto 抽查俯拍照片
     */
    @Override
    public ScanResultModel createDetailedResult(
            ValidateExpressBean expressBean,
            String expressScanNo,
            String nextOrgCode,
            String receivePhone,
            String sendName,
            String sendPhone,
            String waybillTaskCode,
            String spotCheckReason,
            String spotCheckCheckPhoto,
            String spotCheckCopyPhoto,
            String spotCheckRightPhoto,
            String spotCheckAbovePhoto) {
        // Locking on this store makes the query-then-insert step atomic for callers that share
        // this instance, so two concurrent calls for the same number don't both insert.
        synchronized (this) {
            ScanResultModel model = null;
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName)
                    , ScanResultModelDao.Properties.JobNumber.eq(jobNumber)
                    , ScanResultModelDao.Properties.ExpressScanNo.eq(expressBean == null ? expressScanNo : expressBean.waybillNo));
            model = queryBuilder.build().unique();

            if (model == null) {
                // When the bean is null or carries the UNKNOWN_EXPRESS code, the order code and
                // COD status are set to -100 and the message, COD charge and COD info to "". Empty
                // sender fields and empty spot-check fields become "". The task code falls back to
                // waybillTaskCode when the bean has none. The scan time is the current time at
                // insert.
                model = new ScanResultModel(
                        null
                        , tabName
                        , ""
                        , this.jobNumber
                        , expressBean == null ? "" : expressBean.expressName
                        , expressBean == null || expressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : expressBean.code
                        , expressBean == null || expressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : expressBean.message
                        , expressBean == null ? expressScanNo : expressBean.waybillNo//运单号
                        , DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")
                        , expressBean == null ? "" : expressBean.expressCode
                        , receivePhone//收件人手机号
                        , ""
                        , ""
                        , expressBean == null || expressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : expressBean.codStatus
                        , expressBean == null || expressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : expressBean.codCharge
                        , expressBean == null || expressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : expressBean.codInfo
                        , ""
                        , ""
                        , nextOrgCode //下一站网点
                        , -100
                        , 0
                        , ""
                        , 0
                        , expressBean == null ? 0 : expressBean.tipStatus
                        , expressBean == null || TextUtils.isEmpty(expressBean.tipMsg) ? "" : expressBean.tipMsg
                        , expressBean == null ? 0 : expressBean.freshStatus  //生鲜提醒状态
                        , expressBean == null || TextUtils.isEmpty(expressBean.freshMsg) ? "" : expressBean.freshMsg//生鲜提醒提示内容
                        , ""
                        , expressBean == null ? 0 : expressBean.prePayStatus
                        , expressBean == null ? "" : expressBean.prePayMsg
                        , ""
                        , TextUtils.isEmpty(sendName) ? "" : sendName//寄件人名称
                        , TextUtils.isEmpty(sendPhone) ? "" : sendPhone//寄件人手机号
                        , expressBean == null || TextUtils.isEmpty(expressBean.taskCode) ? waybillTaskCode : expressBean.taskCode//任务号
                        , expressBean == null || TextUtils.isEmpty(expressBean.stationEmpCode) ? "" : expressBean.stationEmpCode
                        , expressBean == null || TextUtils.isEmpty(expressBean.stationEmpName) ? "" : expressBean.stationEmpName
                        , expressBean == null || TextUtils.isEmpty(expressBean.logisticsCode) ? "" : expressBean.logisticsCode
                        , true
                        , TextUtils.isEmpty(spotCheckReason) ? "" : spotCheckReason //抽查原因
                        , TextUtils.isEmpty(spotCheckCheckPhoto) ? "" : spotCheckCheckPhoto//抽查称重照片
                        , TextUtils.isEmpty(spotCheckCopyPhoto) ? "" : spotCheckCopyPhoto//抽查复印照片
                        , TextUtils.isEmpty(spotCheckRightPhoto) ? "" : spotCheckRightPhoto//抽查右侧照片
                        , TextUtils.isEmpty(spotCheckAbovePhoto) ? "" : spotCheckAbovePhoto
                );
                // The new record is inserted through the scan manager, and the same model object
                // is returned.
                DbHelper.getInstance().getuScanManager().insert(model);
            } else {
                if (!TextUtils.isEmpty(nextOrgCode)) {
                    model.setReceivePhone(nextOrgCode);
                }
                if (!TextUtils.isEmpty(receivePhone)) {//下一站网点
                    model.setNextOrgCode(receivePhone);
                }
                // All other fields of an existing record stay as stored; the bean's express data
                // is not applied on this path.
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
            }
            return model;
        }
    }

    @Override
    public ScanResultModel updateWaybillInfo(WaybillInforResponse waybillInforResponse) {
        // Returns null for a null response or when no record matches its waybill number.
        ScanResultModel model = null;
        if (waybillInforResponse != null) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillInforResponse.waybillNo));
            model = queryBuilder.build().unique();

            if (model != null) {
                // Every matched response sets 200, whatever fields it carries.
                model.setOrderInforCode(200);

                //刷新收件人信息
                if (!TextUtils.isEmpty(waybillInforResponse.recipientAddress)) {
                    model.setReceiveAddress(waybillInforResponse.recipientAddress);
                }
                if (!TextUtils.isEmpty(waybillInforResponse.recipientMan)) {
                    model.setReceiveName(waybillInforResponse.recipientMan);
                }
                // The recipient mobile only fills an empty phone, so a phone already scanned or
                // entered is kept.
                if (TextUtils.isEmpty(model.getReceivePhone())) {
                    if (!TextUtils.isEmpty(waybillInforResponse.recipientMobile)) {
                        model.setReceivePhone(waybillInforResponse.recipientMobile);
                    }
                }

                //刷新会员状态
                if (waybillInforResponse.vipStatus > 0) {
                    model.setVipStatus(waybillInforResponse.vipStatus);
                }
                if (waybillInforResponse.changeAddrStatus > 0) {
                    model.setChangeAddrStatus(waybillInforResponse.changeAddrStatus);
                }
                if (!TextUtils.isEmpty(waybillInforResponse.changeAddrMsg)) {
                    model.setChangeAddrMsg(waybillInforResponse.changeAddrMsg);
                }
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
            }
        }
        return model;
    }

    @Override
    public ScanResultModel updateSmsStatus(String waybillNo, String smsStatus) {
        ScanResultModel model = null;
        // Both values must be non-empty, and the status is written straight to the public field.
        if (!TextUtils.isEmpty(waybillNo) && !TextUtils.isEmpty(smsStatus)) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo));
            model = queryBuilder.build().unique();
            if (model != null) {
                model.smsStatus = smsStatus;
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
            }
        }
        return model;
    }

    @Override
    public List<ScanResultModel> getAllResults() {
        // Returns every record in this tab and job scope in ascending Id order; the list is empty
        // when there are none.
        QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
        queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber));
        queryBuilder.orderAsc(ScanResultModelDao.Properties.Id);
        return queryBuilder.list();
    }

    @Override
    public void removeResult(String expressScanNo) {
        if (!TextUtils.isEmpty(expressScanNo)) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.ExpressScanNo.eq(expressScanNo), ScanResultModelDao.Properties.JobNumber.eq(jobNumber));
            // Deletes with one SQL statement. Entities already loaded into the session's identity
            // scope are not detached, so in-memory copies remain.
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    @Override
    public void saveResult(String expressName, String expressCmpCode, String expressNo) {
        // Requires a non-empty number and company code; the name is written as given, even if it
        // is empty or null.
        if (!TextUtils.isEmpty(expressNo) && !TextUtils.isEmpty(expressCmpCode)) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(expressNo));
            ScanResultModel model = queryBuilder.build().unique();
            if (model != null) {
                model.setExpressName(expressName);
                model.setExpressCmpCode(expressCmpCode);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
            }
        }
    }

    @Override
    public ScanResultModel findResult(String expressScanNo) {
        // Returns null for an empty number or when nothing matches.
        if (!TextUtils.isEmpty(expressScanNo)) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(expressScanNo));
            return queryBuilder.build().unique();
        }
        return null;
    }

    /**
     * 修改运单号
     */
    @Override
    public void updateResult(String newExpressScanNo, String oldExpressScanNo) {
        // Both numbers must be non-empty. The record keeps its id and every other field, and later
        // lookups must use the new number.
        if (!TextUtils.isEmpty(newExpressScanNo) && !TextUtils.isEmpty(oldExpressScanNo)) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(oldExpressScanNo));
            ScanResultModel model = queryBuilder.build().unique();
            if (model != null) {
                model.setExpressScanNo(newExpressScanNo);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
            }
        }
    }

    @Override
    public ScanResultModel updateFileUrl(String expressScanNo, String fileUrl) {
        ScanResultModel model = null;
        // Both values must be non-empty, otherwise nothing is written and null is returned.
        if (!TextUtils.isEmpty(expressScanNo) && !TextUtils.isEmpty(fileUrl)) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(expressScanNo));
            model = queryBuilder.build().unique();
            if (model != null) {
                model.setFileUrl(fileUrl);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
            }
        }
        return model;
    }

    @Override
    public ScanResultModel updateReceivePhone(String expressScanNo, String receivePhone) {
        ScanResultModel model = null;
        // Overwrites any stored phone. updateWaybillInfo, by contrast, only fills an empty one.
        if (!TextUtils.isEmpty(expressScanNo) && !TextUtils.isEmpty(receivePhone)) {
            QueryBuilder<ScanResultModel> queryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            queryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(expressScanNo));
            model = queryBuilder.build().unique();
            if (model != null) {
                model.setReceivePhone(receivePhone);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
            }
        }
        return model;
    }
}
