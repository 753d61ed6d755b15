package com.talnelin.locker.pageentity;

import com.talnelin.network.common.api.bean.base.BasePageQueryBean;

/**
 * 投递记录-页面实体对象
 */
public class DeliveryRecordPageEntity extends BasePageQueryBean {

}
