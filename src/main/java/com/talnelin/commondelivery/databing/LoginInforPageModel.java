/*
 * Holds one express brand's account check from a login reply. The login view model fills one per
 * brand, sorts it into a success or failure list, and sets exactly one of the three flags.
 */
package com.talnelin.commondelivery.databing;

import com.talnelin.common.entity.SpearListItemBean;

/**
 * @Dec 登录时每个快递品牌账号的验证结果
 */
public class LoginInforPageModel {
    public String jobNum;//员工编号
    public SpearListItemBean empGun;//快递员绑定的巴枪信息
    public String expressCode;//快递公司编码
    public String expressName;//快递公司名称
    public String message;//验证结果信息
    public String doubleValitePhone;//二次验证的手机号
    public boolean doubleValiteFlag;//是否需要短信二次验证
    public boolean validateFlag;//是否需要到巴枪设置中修改账号
    public boolean successFlag;//是否验证成功

    public boolean isDoubleValiteFlag() {
        return doubleValiteFlag;
    }

    public boolean isValidateFlag() {
        return validateFlag;
    }
}
