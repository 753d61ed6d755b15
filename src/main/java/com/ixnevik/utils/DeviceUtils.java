/*
 * Classifies the current device by its lowercased Build.MODEL, which is read once during class
 * initialization and kept in the model field that every check shares. hasAppAuth tests model
 * prefixes and then the YTO_SUPPORT_DEVICES list. hasKeyBoard rules out isNtf10 devices and the
 * SCAN_PHONE_TYPE list, and isIwrist matches one exact name. Prefix checks use lowercase literals,
 * while list entries are matched with equalsIgnoreCase and so may keep mixed case.
 */
package com.ixnevik.utils;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils {
    static String model = Build.MODEL;
    public static boolean isMobilePhone = false;
    static {
        // A null model becomes the empty string, so the lowercasing below and every later
        // startsWith call never dereference null; an empty model matches no prefix or list entry.
        if (model == null) {
            model = "";
        }
        model = model.toLowerCase(Locale.ENGLISH);
        System.out.println("model = " + model);
    }
    public static String[] YTO_SUPPORT_DEVICES =
            {
                    "K2",
                    "K211",
                    "K7",
                    "H702",
                    "H703",
                    "K9",
                    "K901",
                    "RSK-R310",
                    "C71",
                    "GEENK_X12",
                    "Neolix1YTO",
                    "neolix 1s",
                    "I6310B",
                    "M7(H)",
                    "Mi-4c",
                    "EML-AL00",
                    "N5",
                    "simphone",
                    "thimfone",
                    "FMT10",
                    "FT10",
                    "W562-FL",
                    "IWRIST i9",
                    "CRUISE",
                    "PDT-90F",
                    "CRUISE GE",
                    "A9",
                    "AUTOID9",
                    "AUTOID Q7",
                    "SEUIC AUTOID Q7",
                    "YGF F20",
                    "W40",
                    "W52",
                    "MV-IDP5004-332",
                    "MV-IDP5104-332",
                    "DS-MDT201",
                    "SD55",

            };

    public static String[] SCAN_PHONE_TYPE =
            {
                    "Neolix1YTO",
                    "I6310B",
                    "Mi-4c",
                    "FMT10",
                    "FT10",
                    "Mi-4c"

            };


    public static boolean hasAppAuth() {
        if (model.startsWith("simphone")) {
            return true;
        }
        if (model.startsWith("n5") || model.startsWith("n7")) {
            return true;
        }
        if (model.startsWith("n2s")) {
            return true;
        }
        if (model.startsWith("neolix") || model.startsWith("Neolix")) {
            return true;
        }
        if (isNtf10()) {
            return true;
        }
        if (model.startsWith("i6310") || model.startsWith("dt50") || model.startsWith("dt30") || model.startsWith("m7")) {
            return true;
        }
        // isMobilePhone is only ever set to true here and never cleared, so once any call reaches
        // the end it stays true for the life of the process.
        for (String name : YTO_SUPPORT_DEVICES) {
            if (model.equalsIgnoreCase(name)) {
                return true;
            }
        }
        // Unlisted models are treated as ordinary phones but are still authorized
        isMobilePhone = true;
        return true;
    }

    public static boolean hasKeyBoard() {
        if (isNtf10()) {
            return false;
        }
        // Everything not excluded here, including an empty model, is reported as having a
        // keyboard.
        for (String name : SCAN_PHONE_TYPE) {
            if (model.equalsIgnoreCase(name)) {
                return false;
            }
        }
        return true;
    }


    public static boolean isIwrist() {
        if (model.equalsIgnoreCase("IWRIST i9")) {
            return true;
        }
        return false;
    }

    /**
     * Prefix matching means any model starting with these strings counts, for example "ft10-x";
     * the literals are lowercase to fit the lowercased model.
     */
    public static boolean isNtf10() {
        return model.startsWith("fmt10") || model.startsWith("ft10") || model.startsWith("nft10") || model.startsWith("nls-");
    }
}
