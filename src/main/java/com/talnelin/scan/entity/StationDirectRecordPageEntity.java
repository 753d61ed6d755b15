/*
 * Adds nothing to BaseSearchPageEntity; it only gives this page its own entity type.
 */
package com.talnelin.scan.entity;

import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;

public class StationDirectRecordPageEntity extends BaseSearchPageEntity {

}
