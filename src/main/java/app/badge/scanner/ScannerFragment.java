/*
 * A base fragment that owns a camera barcode scanner view and a flash flag. onCreateView builds
 * the view and restores the flag. onResume starts the camera and reapplies flash, autofocus and
 * the result handler, and onPause stops the camera, so the camera runs only while the fragment is
 * resumed.
 */
package app.badge.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.resources.BoolRes;

import me.dm7.barcodescanner.vision.VisionScannerView;

public class ScannerFragment extends Fragment {
    public me.dm7.barcodescanner.core.BarcodeScannerView scannerView;

    public boolean flashOn;
    public ScannerFragmentListener hostListener;

    public interface ScannerFragmentListener {
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setTablet(getResources().getBoolean(BoolRes.isTablet));
        scannerView.startCamera();

        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(true);
        // The fragment itself becomes the result handler, chosen by subclass: a LoadingFragment
        // receives Vision results, and any other instance is cast to PlaceholderFragment.
        if (this instanceof LoadingFragment) {
            ((VisionScannerView) ((LoadingFragment) this).scannerView).setResultHandler((LoadingFragment) this);
        } else {
            ((me.dm7.barcodescanner.zxing.ZXingScannerView) ((PlaceholderFragment) this).scannerView).setResultHandler((PlaceholderFragment) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scannerView = new VisionScannerView(getActivity());
        // Defaults to off when there is no saved state or the key is absent.
        flashOn = savedInstanceState != null && savedInstanceState.getBoolean("FLASH_STATE", false);
        return scannerView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("FLASH_STATE", flashOn);
    }
}
