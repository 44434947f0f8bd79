package app.badge.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import l.a.a.b.c_2;

public class LoadingFragment extends ScannerFragment implements c_2.c_3 {
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        // super.a runs first, but its view is discarded and the new scannerView is returned
        // instead.
        scannerView = new c_2(h0());
        return scannerView;
    }
}
