package app.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import d.a.k.a;
import d.a.k.l_2;
import d.k.a.d_2;
import d.k.a.s_2;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * A convenience class for activities which use Toolbar.
 */
public abstract class BaseToolbarActivity extends l_2 {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        toolbar = findViewById(ViewIds.toolbar);
        initViews();
        // Layouts with no view of id toolbar skip all toolbar setup.
        if (toolbar != null) {
            if (hasToolbar()) {
                a(toolbar);
                if (isHomeEnabled()) {
                    // The navigation listener is set even when Q0() returns null.
                    if (Q0() != null) {
                        Q0().c(true);
                        Q0().d(true);
                    }
                    toolbar.setNavigationOnClickListener(this::onNavigationBackClicked);
                }
            } else {
                // When hasToolbar() is false, the toolbar is hidden but stays in the layout.
                toolbar.setVisibility(View.GONE);
            }
        }
        onInit(savedInstanceState);
    }

    public void initViews() {
    }

    public abstract void onInit(Bundle savedInstanceState);

    /**
     * Subclasses could manually control whether the Toolbar is displayed by override this method.
     */
    public boolean hasToolbar() {
        return true;
    }

    public int getLayoutResId() {
        return LayoutRes.activity_layout;
    }

    public boolean isHomeEnabled() {
        return true;
    }

    public void replaceFragment(int id, d_2 fragment) {
        s_2 transaction = J0().a();
        transaction.a(id, fragment);
        transaction.a();
    }

    /**
     * Returns whether the {@code intent} contains the {@link Intent#FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY} flag.
     */
    public boolean hasIntentFlag(Intent intent) {
        int flags = intent.getFlags();
        // The flag is a single bit, so this is a plain test for its presence.
        return (flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
    }

    public void setToolbarTitle(String title) {
        a actionBar = Q0();
        if (actionBar != null) {
            actionBar.a(title);
        }
    }

    public void onNavigationBackClicked(View view) {
        finish();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setTitle(int titleId) {
        setToolbarTitle(getString(titleId));
    }
}
