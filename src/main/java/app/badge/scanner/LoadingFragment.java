/*
 * Shows a VisionScannerView as this fragment's whole view and passes each decoded result to the
 * host activity, which must implement ScannerHostFragment.ScannerCallback.
 */
package app.badge.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.dm7.barcodescanner.vision.VisionScannerView;

public class LoadingFragment extends ScannerFragment implements VisionScannerView.ResultHandler {

    /**
     * The activity is cast on every result, so a host without ScannerCallback throws
     * ClassCastException here.
     */
    @Override
    public void handleResult(me.dm7.barcodescanner.vision.Result rawResult) {
        ((ScannerHostFragment.ScannerCallback) getActivity()).onScanResult(rawResult);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the inherited scannerView field after super.onCreateView has run, and returns
        // that same view as the fragment's root.
        scannerView = new VisionScannerView(getActivity());
        return scannerView;
    }
}
