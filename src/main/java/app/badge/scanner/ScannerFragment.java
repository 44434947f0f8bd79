package app.badge.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d.k.a.d_2;

import app.resources.BoolRes;

import l.a.a.b.c_2;

/**
 * Shared base of both scanner variants. e1() casts this to LoadingFragment or PlaceholderFragment,
 * so any other subclass throws.
 */
public class ScannerFragment extends d_2 {
    public l.a.a.a.a scannerView;

    public boolean flashOn;
    public ScannerFragmentListener hostListener;

    public interface ScannerFragmentListener {
    }

    @Override
    public void c1() {
        I = true;
        scannerView.b();
    }

    @Override
    public void e1() {
        I = true;
        scannerView.setTablet(A0().getBoolean(BoolRes.isTablet));
        scannerView.a();

        // Reapplies the saved flash state every time e1() runs.
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(true);
        if (this instanceof LoadingFragment) {
            ((c_2) ((LoadingFragment) this).scannerView).setResultHandler((LoadingFragment) this);
        } else {
            ((l.a.a.c.a) ((PlaceholderFragment) this).scannerView).setResultHandler((PlaceholderFragment) this);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scannerView = new c_2(h0());
        // Flash is off on first creation. Otherwise it is restored from "FLASH_STATE", the same
        // key d() writes.
        flashOn = savedInstanceState != null && savedInstanceState.getBoolean("FLASH_STATE", false);
        return scannerView;
    }

    @Override
    public void d(Bundle outState) {
        outState.putBoolean("FLASH_STATE", flashOn);
    }
}
