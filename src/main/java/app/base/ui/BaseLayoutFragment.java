package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d.a.k.w;

import app.resources.StyleRes;

public abstract class BaseLayoutFragment extends w {
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so setupView sees the view before it is added to container.
        View view =  inflater.inflate(getLayoutId(), container, false);
        setupView(view);
        return view;
    }

    /**
     * Called once for each view creation, before the view is returned.
     */
    public abstract void setupView(View view);

    public abstract int getLayoutId();

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        b(2, StyleRes.dialog_fullscreen_style);
    }
}
