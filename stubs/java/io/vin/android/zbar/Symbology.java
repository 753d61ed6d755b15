// Stand-in for the io.vin ZBar scanner library (io.vin.android), not the real library.
package io.vin.android.zbar;

import com.google.zxing.BarcodeFormat;

/** Barcode types; the stand-in decodes them with zxing. */
public enum Symbology {
    EAN8(BarcodeFormat.EAN_8), UPCE(BarcodeFormat.UPC_E), ISBN10(BarcodeFormat.EAN_13), UPCA(BarcodeFormat.UPC_A),
    EAN13(BarcodeFormat.EAN_13), ISBN13(BarcodeFormat.EAN_13), I25(BarcodeFormat.ITF), DATABAR(BarcodeFormat.RSS_14),
    DATABAR_EXP(BarcodeFormat.RSS_EXPANDED), CODABAR(BarcodeFormat.CODABAR), CODE39(BarcodeFormat.CODE_39),
    PDF417(BarcodeFormat.PDF_417), QRCODE(BarcodeFormat.QR_CODE), CODE93(BarcodeFormat.CODE_93),
    CODE128(BarcodeFormat.CODE_128);

    public final BarcodeFormat format;

    Symbology(BarcodeFormat format) {
        this.format = format;
    }

    public static Symbology of(BarcodeFormat format) {
        for (Symbology s : values()) if (s.format == format) return s;
        return null;
    }
}
