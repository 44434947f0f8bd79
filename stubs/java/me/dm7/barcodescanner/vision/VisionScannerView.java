// Stands in for the dm7-style Vision scanner view (me.dm7.barcodescanner.vision), which no registry serves:
// decodes camera frames with Play services' BarcodeDetector and hands the first code found to its handler.
package me.dm7.barcodescanner.vision;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.nio.ByteBuffer;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class VisionScannerView extends BarcodeScannerView {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final BarcodeDetector detector;
    private ResultHandler resultHandler;

    public VisionScannerView(Context context) {
        super(context);
        detector = new BarcodeDetector.Builder(context).build();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        Frame frame = new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                .setRotation(isTablet() ? Frame.ROTATION_0 : Frame.ROTATION_90)
                .build();
        SparseArray<Barcode> barcodes = detector.detect(frame);
        if (barcodes.size() > 0 && resultHandler != null) {
            resultHandler.handleResult(new Result(barcodes.valueAt(0)));
        } else {
            resumeCameraPreview();
        }
    }
}
