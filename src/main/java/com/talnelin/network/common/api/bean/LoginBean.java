package com.talnelin.network.common.api.bean;

import com.talnelin.common.entity.ExpressLoginBean;

import java.util.ArrayList;

/**
 * The sys/loginsys reply: the session token and the employee and org values the app keeps as
 * USER_TOKEN, JOB_NUMBER, USER_NAME, LOGIN_PHONE, ORG_CODE, ORG_NAME, ROLE_TYPE and ROLE_NAME, the
 * display switches (IS_SHOW_*), the gun-account edit right and the home-function permissions.
 */
public class LoginBean {
    public String token;
    public String empCode;
    public String empName;
    public String mobile;
    public String orgCode;
    public String orgName;
    public String roleType;
    public String roleName;
    public String orgLevel;
    public int isAssign;
    public boolean expressCabinet;
    public boolean expressStation;
    public boolean expressStationDirect;
    public boolean showSmsSend;
    public boolean showDispatchFee;
    public boolean showVehicle;
    public boolean showPathPlan;
    public boolean canEditSpear;
    public FunctionPermissionControlBean functionPermissionControl;
    public boolean initialPwdFlag;
    public ArrayList<ExpressLoginBean> expressLoginList;
}
