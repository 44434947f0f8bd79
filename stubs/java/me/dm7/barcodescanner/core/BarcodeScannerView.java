// Stands in for dm7 barcodescanner's BarcodeScannerView (me.dm7.barcodescanner:core): the registry's 1.9.8 lacks
// setTablet. A camera preview that hands single frames to the subclass's decoder (onPreviewFrame).
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private final SurfaceView preview;
    private Camera camera;
    private boolean flash;
    private boolean autoFocus = true;
    private boolean tablet;

    public BarcodeScannerView(Context context) {
        super(context);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        // Only the preview surface is added; dm7's view also lays a viewfinder frame over the
        // preview.
        addView(preview);
    }

    public void startCamera() {
        if (camera == null) {
            try {
                // dm7 opens the camera on a background thread; here Camera.open runs on the
                // caller's thread.
                camera = Camera.open();
            } catch (RuntimeException e) {
                return;
            }
            if (camera != null && preview.getHolder().getSurface() != null && preview.getHolder().getSurface().isValid()) {
                startPreview(preview.getHolder());
            }
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
        applyParameters();
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        applyParameters();
    }

    /** Tablets show the camera in its own landscape orientation; phones turn it to portrait. */
    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }

    public boolean isTablet() {
        return tablet;
    }

    protected void resumeCameraPreview() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(flash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        }
        if (autoFocus && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            // dm7 keeps focus with repeated autoFocus calls rather than continuous-picture mode.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            return;
        }
        camera.setDisplayOrientation(tablet ? 0 : 90);
        applyParameters();
        camera.startPreview();
        resumeCameraPreview();
    }

    /** Turns the luminance plane of a frame a quarter clockwise, as a phone held upright sees it. */
    protected static byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        return rotated;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
