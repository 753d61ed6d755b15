// Stand-in for the io.vin ZBar scanner library (io.vin.android), not the real library.
package io.vin.android.scanner;

import io.vin.android.zbar.Symbology;

public class Result {
    private final String contents;
    private final Symbology symbology;

    public Result(String contents, Symbology symbology) {
        this.contents = contents;
        this.symbology = symbology;
    }

    public String getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return symbology + ":" + contents;
    }
}
