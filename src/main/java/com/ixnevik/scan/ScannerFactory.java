/*
 * Picks an IScanner implementation for the running device from its lower-cased model name, its SDK
 * level and, in two cases, a device check or the display build string. Checks run in a fixed order
 * and the first match wins; anything unmatched gets ScannerBroadcast.
 */
package com.ixnevik.scan;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import scanner.broadcast.BroadcastScanner;

import com.ixnevik.utils.DeviceUtils;

import java.util.Locale;

/**
 * A scanner device factory. Creates an implementation of a scanner.
 *
 */
public class ScannerFactory {

    public static IScanner createScanner(Context context, ScanUtils scanUtils) {

        String product = android.os.Build.MODEL;
        if (product == null) {
            product = "";
        }
        // Lower-cased with a fixed English locale so startsWith prefixes compare the same whatever
        // the device language; a model of "DT50-X" becomes "dt50-x" and matches "dt50".
        product = product.toLowerCase(Locale.ENGLISH);
        int version = 0;
        try {
            // An unparsable or null SDK string leaves version 0, which skips the version 22 branch
            // and both version-specific cases, ending in ScannerBroadcast.
            version = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            Log.e("scannerFactory ", e.getMessage());
        }
        Log.i("PDA model version ", version + "");

        // This device check runs before any model match, so it takes precedence over the model
        // lists.
        if(DeviceUtils.isNtf10()){
            return new FMTScanBroadcast(scanUtils, context);
        }

        if (product.startsWith("mv-idp5004-332") || product.startsWith("mv-idp5104-332")
                || product.startsWith("ds-mdt201")) {
            return new HKScanBroadcast(scanUtils, context);
        }
        if (product.equalsIgnoreCase("Neolix1YTO") || product.startsWith("Neolix")
                || product.startsWith("neolix") || product.startsWith("I6310")
                || product.startsWith("i6310") || product.startsWith("dt50")
                || product.startsWith("dt30") || product.startsWith("m7")
                || product.equalsIgnoreCase("K2") || product.equalsIgnoreCase("K211")
                || product.equalsIgnoreCase("K7") || product.startsWith("h70")
                || product.equalsIgnoreCase("K9") || product.equalsIgnoreCase("K901")
                || product.equalsIgnoreCase("Mi-4c") || product.equalsIgnoreCase("EML-AL00")
                || product.equalsIgnoreCase("W562-FL") || product.equalsIgnoreCase("RSK-R310")
                || product.equalsIgnoreCase("C71") || product.equalsIgnoreCase("GEENK_X12")
                || product.equalsIgnoreCase("PDT-900") || product.equalsIgnoreCase("PDT-90P")
                || product.equalsIgnoreCase("PDT-90F")
                || product.startsWith("ygf") || product.startsWith("n7e")
                || product.startsWith("n5s-y") || product.startsWith("a9")
                || product.startsWith("pdt-90f")
                || product.startsWith("autoid q7") || product.startsWith("cruise")
                || product.startsWith("seuic autoid q7") || product.startsWith("w40")
                || product.startsWith("w52") || product.startsWith("iwrist")
                || product.startsWith("sd55")) {
            return new BroadcastScanner(scanUtils, context);
        } else if (version >= 22) {
            N5ScanManager scannerN5 = new N5ScanManager(scanUtils, version);
            if (scannerN5.getDecoderType() == 4) {
                return new N2sScanManager(scanUtils);
            } else {
                return scannerN5;
            }
        } else {

            // Below SDK 22 only exact model and version pairs get dedicated managers; for example
            // model "n1000" on SDK 16 uses ScannerBroadcast when Build.DISPLAY contains "t21" and
            // N1000ScanManager otherwise.
            if ((product.startsWith("simphone") || product.startsWith("n2s")) && version == 17) {
                return new N2sScanManager(scanUtils);
            } else if (product.startsWith("n1000") && version == 16) {
                String displayPid = android.os.Build.DISPLAY;
                if (displayPid.contains("t21")) {
                    return new ScannerBroadcast(scanUtils, context);
                } else {
                    return new N1000ScanManager(scanUtils);
                }
            }
        }

        return new ScannerBroadcast(scanUtils, context);
    }

}
