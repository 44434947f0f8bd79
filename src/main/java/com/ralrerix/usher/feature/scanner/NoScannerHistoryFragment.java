package com.ralrerix.usher.feature.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutRes;
import d.k.a.d_2;

public class NoScannerHistoryFragment extends d_2 {
    /**
     * Inflates with attachToRoot false, so the caller attaches the returned view.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_no_scanner_history, container, false);
    }
}
