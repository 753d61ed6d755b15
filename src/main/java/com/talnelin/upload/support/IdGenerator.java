package com.talnelin.upload.support;

import java.util.UUID;

/**
 * Unique ids for object keys of uploads that carry no waybill number.
 */
public class IdGenerator {

    /** 32 hex characters (a random UUID without hyphens). */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
