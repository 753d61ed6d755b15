/*
 * Holds a static lookup from GATT UUID strings to readable names, filled once by the static
 * initializer when the class is first loaded.
 */
package com.evbelor.m300lib;

import java.util.HashMap;

public class GattUuidNames {

    private static HashMap<String, String> uuidNames = new HashMap<String, String>();
    
    public static String heartRateMeasurementUuid = "";
    static {
        uuidNames.put("", "Heart Rate Service");
        uuidNames.put("", "Device Information Service");
        uuidNames.put(heartRateMeasurementUuid, "Heart Rate Measurement");
        uuidNames.put("", "Manufacturer Name String");
    }
    
}
