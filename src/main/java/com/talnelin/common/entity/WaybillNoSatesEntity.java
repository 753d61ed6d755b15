/*
 * Request payload for single- and multi-waybill operations, filled either through one of the
 * overloaded constructors or through the nested builder. Several fields are read from stored
 * values by their field initializers (employee and job number, organisation code, user name, a
 * per-job-number task code type and a send flag), and optSys comes from the application brand.
 * Because field initializers run before any constructor body, every instance, whichever
 * constructor made it, starts with these stored values and does not follow later changes to the
 * store. The builder begins from the no-argument constructor and then overwrites only the fields
 * it is given.
 */
package com.talnelin.common.entity;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;

import java.util.ArrayList;

/**
 * @description: 运单多次入参实体类
 */
public class WaybillNoSatesEntity {


    /***************************************单票多票入参统一---start******************************************************/
    /***
     * 运单号集合
     * */
    public ArrayList<String> waybillNos;
    /***
     * 运单号
     * */
    public String waybillNo;
    /***
     * 运单
     * */
    public String waybill;

    /***
     * 网点编码
     * */
    public String stationCode;

    /***
     * 网点品牌编码
     * */
    public String stationBrandCode;
    /***
     * 快递公司三段码
     * */
    public String partThreeCode;
    /***
     * 操作类型
     * */
    public String optType;



    /***************************************扫描---start******************************************************/

    /***
     * 快递公司分类集合
     * */
    public ArrayList<String> expressCompCodes;

    /***************************************扫描---end******************************************************/

    /***************************************揽件退件上传---start******************************************************/
    /***
     * 揽件快递公司
     * */
    public String expressCode;
    /***
     * 外场人员code
     * */
    public String empCode = SPUtils.getStringValue("JOB_NUMBER");
    /***
     * 跨部门操作类型
     * */
    public String optSubCode;
    /**
     * Only the builder's setCourierCode fills this field; no constructor sets it.
     */
    public String courierCode;


    /***
     * 扫描时间
     * */
    public String scanTime;
    /***
     * 机构编码
     * */
    public String orgCode = SPUtils.getStringValue("ORG_CODE");
    /***
     * 外场名字
     * */
    public String empName;
    /**
     * Read from the stored USER_NAME value when the object is built, whereas empName above has no
     * initializer and stays null unless the builder sets it.
     */
    public String userName = SPUtils.getStringValue("USER_NAME");
    /***************************************揽件退件上传---end******************************************************/

    /***************************************下级外发开始************************************************************/
    /***
     * 下级外发接收的员工编码
     * */
    public String pushEmpCode;
    /***
     * 下级外发接收的员工名称
     * */
    public String pushEmpName;
    /***************************************下级外发结束************************************************************/

    /***************************************上级外发开始************************************************************/
    /***
     * 登录人code
     * */
    public String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /***
     * 平台
     * */
    public String optSys = BaseApplication.brand;
    /***
     * 按钮code
     * */
    private Integer taskCodeType = SPUtils.getIntValue("STATION_COUNTRY_PICK_UP_CODE_MODEL" + jobNumber);
    /***
     * 是否可上级外发
     * */
    public boolean errorSendFlag = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + SPUtils.getStringValue("JOB_NUMBER"));
    /***************************************上级外发结束************************************************************/


    public WaybillNoSatesEntity(){

    }

    /**
     * Sets only optSubCode; the stored-value fields are already filled by their initializers, and
     * every other field stays null.
     */
    public WaybillNoSatesEntity(String optSubCode) {
        this.optSubCode = optSubCode;
    }

    /**
     * Single-waybill form: fills stationCode, waybillNo and optType and leaves waybillNos null.
     */
    public WaybillNoSatesEntity(String stationCode, String waybillNo, String optType) {
        this.stationCode = stationCode;
        this.waybillNo = waybillNo;
        this.optType = optType;
    }

    /**
     * The caller's list is stored by reference, so adding to or clearing that list afterwards
     * changes this payload too.
     */
    public WaybillNoSatesEntity(String optSubCode, ArrayList<String> waybillNos) {
        this.waybillNos = waybillNos;
        this.optSubCode = optSubCode;
    }

    /**
     * The argument order differs from the three-argument list overload below: here expressCode
     * comes second and the list last.
     */
    public WaybillNoSatesEntity(String optSubCode, String expressCode, String scanTime, ArrayList<String> waybillNos) {
        this.waybillNos = waybillNos;
        this.optSubCode = optSubCode;
        this.expressCode = expressCode;
        this.scanTime = scanTime;
    }

    /**
     * Like the four-argument form above, but without scanTime and with the list in second place.
     */
    public WaybillNoSatesEntity(String optSubCode, ArrayList<String> waybillNos, String expressCode) {
        this.waybillNos = waybillNos;
        this.optSubCode = optSubCode;
        this.expressCode = expressCode;
    }

    /**
     * Batch form that also names the receiving employee through pushEmpCode and pushEmpName.
     */
    public WaybillNoSatesEntity(String optSubCode, ArrayList<String> waybillNos, String pushEmpCode, String pushEmpName) {
        this.waybillNos = waybillNos;
        this.optSubCode = optSubCode;
        this.pushEmpCode = pushEmpCode;
        this.pushEmpName = pushEmpName;
    }

    /**
     * Chained builder: each setter writes one field of the entity it holds and returns the builder
     * itself, so calls such as new Bulider().setWaybillNo(a).setOptType(b).create() can be strung
     * together.
     */
    public static class Bulider{
        /**
         * The single instance this builder fills; it is created once in the builder's constructor
         * and is never replaced.
         */
        private WaybillNoSatesEntity entity;
        public Bulider(){
            entity = new WaybillNoSatesEntity();
        }

        /**
         * Returns the entity being filled, not a copy, so setters called after create still change
         * the object that was returned.
         */
        public WaybillNoSatesEntity create(){
            return entity;
        }

        public Bulider setWaybillNos(ArrayList<String> s){
            entity.waybillNos = s;
            return this;
        }
        public Bulider setWaybillNo(String s){
            entity.waybillNo = s;
            return this;
        }

        public Bulider setStationCode(String s){
            entity.stationCode = s;
            return this;
        }

        public Bulider setStationBrandCode(String s){
            entity.stationBrandCode = s;
            return this;
        }
        public Bulider setPartThreeCode(String s){
            entity.partThreeCode = s;
            return this;
        }
        public Bulider setOptType(String s){
            entity.optType = s;
            return this;
        }
        public Bulider setExpressCompCodes(ArrayList<String> s){
            entity.expressCompCodes = s;
            return this;
        }
        public Bulider setExpressCode(String s){
            entity.expressCode = s;
            return this;
        }
        public Bulider setOptSubCode(String s){
            entity.optSubCode = s;
            return this;
        }
        public Bulider setWaybill(String s){
            entity.waybill = s;
            return this;
        }
        public Bulider setCourierCode(String s){
            entity.courierCode = s;
            return this;
        }
        public Bulider setScanTime(String s){
            entity.scanTime = s;
            return this;
        }
        /**
         * Overrides the stored JOB_NUMBER value that the initializer put into empCode; jobNumber
         * keeps the stored value.
         */
        public Bulider setEmpCode(String s){
            entity.empCode = s;
            return this;
        }
        public Bulider setEmpName(String s){
            entity.empName = s;
            return this;
        }
        /**
         * Overrides the flag that the initializer read from the store for the logged-in job
         * number.
         */
        public Bulider setErrorSendFlag(boolean arg){
            entity.errorSendFlag = arg;
            return this;
        }
        public Bulider setPushEmpCode(String empCode){
            entity.pushEmpCode = empCode;
            return this;
        }
        public Bulider setPushEmpName(String empName){
            entity.pushEmpName = empName;
            return this;
        }
    }


}
