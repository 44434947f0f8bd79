// Stands in for the result of the dm7-style Vision scanner view (me.dm7.barcodescanner.vision), which no registry serves.
package me.dm7.barcodescanner.vision;

import com.google.android.gms.vision.barcode.Barcode;

public class Result {
    public final Barcode barcode;

    public Result(Barcode barcode) {
        this.barcode = barcode;
    }
}
