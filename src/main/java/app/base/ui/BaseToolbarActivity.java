/*
 * Sets the content layout and finds a toolbar by id. If one exists, it either installs it as the
 * support action bar with an up button or hides it, and then onInit runs. Subclasses adjust this
 * through getLayoutResId, hasToolbar, isHomeEnabled and initViews, all read during onCreate. There
 * are also helpers to replace fragments and set titles.
 */
package app.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * A convenience class for activities which use Toolbar.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById. A layout without the toolbar id leaves
        // toolbar null and skips all toolbar setup.
        setContentView(getLayoutResId());
        toolbar = findViewById(ViewIds.toolbar);
        // initViews runs before the action bar is installed and before onInit, so the toolbar is
        // not yet set up at that point.
        initViews();
        if (toolbar != null) {
            if (hasToolbar()) {
                setSupportActionBar(toolbar);
                if (isHomeEnabled()) {
                    // The action bar is null-checked, but the navigation listener below is set
                    // even without it.
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                    }
                    // Set after setSupportActionBar, so the navigation button goes to
                    // onNavigationBackClicked, which finishes the activity unless overridden.
                    toolbar.setNavigationOnClickListener(this::onNavigationBackClicked);
                }
            } else {
                // With hasToolbar false no action bar is installed, so setToolbarTitle and
                // setTitle do nothing.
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

    public void replaceFragment(int id, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes fragments already in the container. The commit is asynchronous and is
        // not added to the back stack, so Back does not undo it.
        transaction.replace(id, fragment);
        transaction.commit();
    }

    /**
     * Returns whether the {@code intent} contains the {@link Intent#FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY} flag.
     */
    public boolean hasIntentFlag(Intent intent) {
        int flags = intent.getFlags();
        // Masking keeps only that bit, so flags such as that bit plus FLAG_ACTIVITY_NEW_TASK still
        // give true.
        return (flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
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
        // Sends resource titles to the action bar instead of the activity's own title; with no
        // action bar the title is dropped.
        setToolbarTitle(getString(titleId));
    }
}
