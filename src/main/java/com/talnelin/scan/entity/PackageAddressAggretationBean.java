/*
 * Declares a type with no fields, methods or supertype beyond Object.
 */
package com.talnelin.scan.entity;

public class PackageAddressAggretationBean {
}
