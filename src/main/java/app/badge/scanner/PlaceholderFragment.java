/*
 * Shows a ZXingScannerView as this fragment's whole view and passes each decoded ZXing result to
 * the host activity, which must implement ScannerHostFragment.ScannerCallback.
 */
package app.badge.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderFragment extends ScannerFragment implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    /**
     * The activity is cast on every result, so a host without ScannerCallback throws
     * ClassCastException here.
     */
    @Override
    public void handleResult(com.google.zxing.Result rawResult) {
        ((ScannerHostFragment.ScannerCallback) getActivity()).onScanResult(rawResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the inherited scannerView field after super.onCreateView has run, and returns
        // that same view as the fragment's root.
        scannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(getActivity());
        return scannerView;
    }

}
