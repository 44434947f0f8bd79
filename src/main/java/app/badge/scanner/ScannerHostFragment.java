package app.badge.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import d.k.a.d_2;
import d.k.a.s_2;

import f.h.a.a.j.m.e0;
import f.h.a.a.j.m.y1;
import f.h.f.o_2;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

/**
 * Hosts a scanner child under the tag "scanner" plus a flash toggle. flashState drives the icon,
 * while the child's flashOn is what gets passed to setFlash.
 */
public class ScannerHostFragment extends d_2 implements ScannerFragment.ScannerFragmentListener {
    public ImageView flashToggle;
    public boolean flashState;

    public interface ScannerCallback {
        void onScanResult(o_2 scanResult);
        void onScanResult(l.a.a.b.b rawResult);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_qr_code_scanner, container, false);

        flashToggle = view.findViewById(ViewIds.iv_flash_toggle);
        flashToggle.setOnClickListener(this::onFlashToggleClick);
        // The touch listener returns false, so both the pressed-state icons and the click toggle
        // run.
        flashToggle.setOnTouchListener(new FlashTouchListener(this));

        s_2 tx = n0().a();
        int id = ViewIds.fl_scanner_fragment;
        ScannerFragment handler;

        // Use the Vision scanner when it is available, otherwise the ZXing one
        if (new f.h.a.a.q.c.b(new y1(h0(), new e0()), null).c.a()) {
            s.a.a.d.d("VisionFullScannerFragment will be applied", new Object[0]);
            handler = new LoadingFragment();
        } else {
            s.a.a.d.d("ZXingFullScannerFragment will be applied", new Object[0]);
            handler = new PlaceholderFragment();
        }
        // hostListener is set before the child is added.
        handler.hostListener = this;
        ((d.k.a.a) tx).a(id, handler, "scanner", 1);
        tx.a();

        // Restored from "extra_flash_state", the key d() writes. It is false when there is no
        // saved state.
        flashState = savedInstanceState != null && savedInstanceState.getBoolean("extra_flash_state", false);

        return view;
    }

    /**
     * The host and child flags are flipped separately, so they stay in step only if they start
     * equal. The "scanner" lookup must return the child added in a().
     */
    public void onFlashToggleClick(View v) {
        flashState = !flashState;

        ScannerFragment scannerFragment = (ScannerFragment) n0().a("scanner");
        scannerFragment.flashOn = !scannerFragment.flashOn;
        scannerFragment.scannerView.setFlash(scannerFragment.flashOn);

        flashToggle.setImageResource(flashState ? DrawableRes.flashlight_on : DrawableRes.flashlight_off);
        flashToggle.setContentDescription(A0().getString(flashState ? StringIds.flashlight_on : StringIds.flashlight_off));
    }

    /**
     * While the toggle is pressed, the icon previews the opposite state. On release or cancel it
     * shows the current state. Always returns false.
     */
    public boolean onFlashTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ImageView ivv = (ImageView) v;
                if (flashState) {
                    ivv.setImageResource(DrawableRes.flashlight_on);
                    ivv.invalidate();
                }
                else {
                    ivv.setImageResource(DrawableRes.flashlight_off);
                    ivv.invalidate();
                }
                return false;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                ivv = (ImageView) v;
                if (!flashState) {
                    ivv.setImageResource(DrawableRes.flashlight_on);
                    ivv.invalidate();
                }
                else {
                    ivv.setImageResource(DrawableRes.flashlight_off);
                    ivv.invalidate();
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void d(Bundle outState) {
        outState.putBoolean("extra_flash_state", flashState);
    }
}
