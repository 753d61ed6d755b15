/*
 * Declares no members of its own; all its fields and behaviour come from BasePageQueryBean.
 */
package com.talnelin.locker.pageentity;

import com.talnelin.network.common.api.bean.base.BasePageQueryBean;

public class CollectCabinetPageEntity extends BasePageQueryBean {
}
