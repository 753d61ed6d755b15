package com.talnelin.network;

/**
 * Data binding property ids (normally generated): the same names and numbers as every module's BR.
 */
public class BR extends com.talnelin.base.BR {
}
