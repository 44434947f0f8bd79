/*
 * Hosts a barcode scanner as a child fragment tagged "scanner" and puts a flashlight toggle over
 * it. onCreateView reuses a restored child, or otherwise picks one by whether a BarcodeDetector is
 * operational, then commits the child and restores the flash flag from saved state. A click flips
 * both the host's flashState and the child's flashOn. While the button is pressed, the touch
 * handler shows the opposite icon. onSaveInstanceState writes flashState under the same key that
 * onCreateView reads.
 */
package app.badge.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.Result;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

public class ScannerHostFragment extends Fragment implements ScannerFragment.ScannerFragmentListener {
    public ImageView flashToggle;
    /**
     * This flag decides which icon and description the toggle shows. It is kept apart from the
     * child's own flashOn.
     */
    public boolean flashState;

    public interface ScannerCallback {
        void onScanResult(Result scanResult);
        void onScanResult(me.dm7.barcodescanner.vision.Result rawResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_qr_code_scanner, container, false);

        flashToggle = view.findViewById(ViewIds.iv_flash_toggle);
        flashToggle.setOnClickListener(this::onFlashToggleClick);
        // The touch listener is given this fragment, and it runs alongside the click listener set
        // just above.
        flashToggle.setOnTouchListener(new FlashTouchListener(this));

        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        int id = ViewIds.fl_scanner_fragment;
        ScannerFragment handler;
        // A child restored with the host's saved state is kept, so no second scanner is added.
        ScannerFragment restored = (ScannerFragment) getChildFragmentManager().findFragmentByTag("scanner");
        // A detector is only built when a new child must be chosen. It serves only as an
        // availability probe and is released right after the choice.
        BarcodeDetector detector = restored != null ? null : new BarcodeDetector.Builder(getActivity()).build();

        // Use the Vision scanner when it is available, otherwise the ZXing one
        if (restored != null) {
            handler = restored;
        } else if (detector.isOperational()) {
            timber.log.Timber.v("VisionFullScannerFragment will be applied", new Object[0]);
            handler = new LoadingFragment();
        } else {
            timber.log.Timber.v("ZXingFullScannerFragment will be applied", new Object[0]);
            handler = new PlaceholderFragment();
        }
        if (detector != null) {
            detector.release();
        }
        // A restored child is a fresh instance whose fields start at their defaults, so the
        // listener is set on every path, including reuse.
        handler.hostListener = this;
        // Adding only a new child avoids a second fragment under the same tag, which the later
        // findFragmentByTag lookups rely on.
        if (handler != restored)
            tx.add(id, handler, "scanner");
        tx.commit();

        // With no saved state, the flash starts off. Otherwise the value comes from
        // onSaveInstanceState.
        flashState = savedInstanceState != null && savedInstanceState.getBoolean("extra_flash_state", false);
        flashToggle.setImageResource(flashState ? DrawableRes.flashlight_on : DrawableRes.flashlight_off);
        flashToggle.setContentDescription(getResources().getString(flashState ? StringIds.flashlight_on : StringIds.flashlight_off));

        return view;
    }

    public void onFlashToggleClick(View v) {
        flashState = !flashState;

        ScannerFragment scannerFragment = (ScannerFragment) getChildFragmentManager().findFragmentByTag("scanner");
        // The child's flag is flipped from its own value and not copied from flashState. The two
        // match only while they begin equal.
        scannerFragment.flashOn = !scannerFragment.flashOn;
        scannerFragment.scannerView.setFlash(scannerFragment.flashOn);

        flashToggle.setImageResource(flashState ? DrawableRes.flashlight_on : DrawableRes.flashlight_off);
        flashToggle.setContentDescription(getResources().getString(flashState ? StringIds.flashlight_on : StringIds.flashlight_off));
    }

    /**
     * Pressing (DOWN or MOVE) shows the icon for the state a click would switch to, and releasing
     * or cancelling shows the current state again. For example, with flashState false, a press
     * shows flashlight_on and lifting shows flashlight_off.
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
                // Returning false leaves the event unconsumed, so the view still gets it and the
                // click that flips the flash can fire.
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
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("extra_flash_state", flashState);
    }
}
