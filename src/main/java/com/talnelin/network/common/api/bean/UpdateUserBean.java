/*
 * Password change request body: old, new and confirmation values.
 */
package com.talnelin.network.common.api.bean;

/**
 * @Description: 修改密码数据修饰类
 */
public class UpdateUserBean {
    public String confirmUserPass;
    public String newUserPass;
    public String oldUserPass;
}
