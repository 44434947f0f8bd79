package app.badge.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderFragment extends ScannerFragment implements l.a.a.c.a.b {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        // super.a runs first, but its view is discarded and the new scannerView is returned
        // instead.
        scannerView = new l.a.a.c.a(h0());
        return scannerView;
    }

}
