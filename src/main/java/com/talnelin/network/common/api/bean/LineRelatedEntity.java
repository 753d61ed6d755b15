package com.talnelin.network.common.api.bean;

/**
 * A line of sys/getLineRelated; the screens read only its next stations, so no field is mapped.
 */
public class LineRelatedEntity {
}
