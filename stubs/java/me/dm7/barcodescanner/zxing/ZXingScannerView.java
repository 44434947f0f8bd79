// Stands in for dm7 barcodescanner's ZXingScannerView (me.dm7.barcodescanner:zxing), kept beside the core
// stand-in: decodes camera frames with ZXing and hands the first code found to its handler.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.hardware.Camera;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class ZXingScannerView extends BarcodeScannerView {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = decode(data, size.width, size.height);
        if (result == null && !isTablet()) {
            result = decode(rotate(data, size.width, size.height), size.height, size.width);
        }
        if (result != null && resultHandler != null) {
            // dm7 stops the preview, clears the handler and posts the result to the main thread;
            // here the handler runs at once, on the camera callback's thread, and stays set.
            resultHandler.handleResult(result);
        } else {
            resumeCameraPreview();
        }
    }

    private Result decode(byte[] data, int width, int height) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
