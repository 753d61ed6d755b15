/*
 * An empty subclass of BasePageEntity that exists only as its own page entity type.
 */
package com.talnelin.selectcity.entity;

import com.talnelin.common.entity.pageentity.BasePageEntity;

public class SelectCityPageEntity extends BasePageEntity {
}
