/*
 * Base dialog fragment that inflates the layout from getLayoutId, passes the view to setupView
 * before returning it, and applies a full-screen dialog style.
 */
package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.resources.StyleRes;

public abstract class BaseLayoutFragment extends AppCompatDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false keeps the view unattached; the fragment manager adds the returned view to
        // the container.
        View view =  inflater.inflate(getLayoutId(), container, false);
        // setupView runs before onViewCreated, so subclasses can look up and wire child views
        // there.
        setupView(view);
        return view;
    }

    public abstract void setupView(View view);

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog created later, so it is called here in onCreate.
        setStyle(2, StyleRes.dialog_fullscreen_style);
    }
}
