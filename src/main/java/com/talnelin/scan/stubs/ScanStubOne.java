package com.talnelin.scan.stubs;

/**
 * 占位类
 */
public class ScanStubOne {
}
