// Stand-in for the io.vin ZBar scanner library (io.vin.android), not the real library.
package io.vin.android.scanner.util;

import android.content.Context;

public class DisplayUtils {
    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
