package app.base.ui;

import android.os.Bundle;

import app.usher.PresenterLifecycle;
import app.usher.presenter.PresenterActivity;
import app.usher.presenter.ErrorRouter;

public abstract class BaseInjectedActivity extends ErrorRouter {
    public abstract void initDependencies();
    public abstract PresenterLifecycle getComponent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies();
        getLifecycle()
            .addObserver(getComponent());
        super.onCreate(savedInstanceState);
        getComponent().detach();
    }

    /**
     * isHomeEnabled under the name the location condition screen turns it off by; it decides
     * isHomeEnabled below unless a screen overrides that one itself.
     */
    public boolean isCancelable() {
        return super.isHomeEnabled();
    }

    @Override
    public boolean isHomeEnabled() {
        return isCancelable();
    }
}
