/*
 * Shows a fixed placeholder layout for an empty scanner history. The view is inflated without
 * attaching, because the fragment manager adds the returned view to the container itself.
 */
package com.ralrerix.usher.feature.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutRes;
import androidx.fragment.app.Fragment;

public class NoScannerHistoryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_no_scanner_history, container, false);
    }
}
