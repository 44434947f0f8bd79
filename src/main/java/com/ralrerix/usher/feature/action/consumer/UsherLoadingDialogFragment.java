package com.ralrerix.usher.feature.action.consumer;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.base.ui.BaseLayoutFragment;
import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Stops the animation drawable when the loading screen is not visible, based on the
 * visibility of the loading container.
 * <p/>
 * 1. SetupView sets our loading image and frame layout (which is the main container of the entire loading screen)
 * 2. Once the view is created, setupAnimation grabs the animation drawable and adds a global layout listener
 * 3. The layout listener stops the animation when the container is not visible
 */
public class UsherLoadingDialogFragment extends BaseLayoutFragment {
    /**
     * These fields stay null until setupView runs. setupAnimation and the start and stop calls
     * depend on them.
     */
    public ImageView loadingImage;
    public FrameLayout loadingContainer;
    public AnimationDrawable animation;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::stopIfNotVisible;

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_usher_loading;
    }

    @Override
    public void setupView(View view) {
        loadingImage = view.findViewById(ViewIds.iv_usher_loading);
        loadingContainer = view.findViewById(ViewIds.fl_loading);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupAnimation();
    }

    /**
     * This method will
     * 1. grab the animation drawable of our loading image, and
     * 2. register a layout change listener to listen to layout changes on the parent view (so we stop accordingly)
     */
    public void setupAnimation() {
        // The cast requires the image's background to be an AnimationDrawable. Until this runs,
        // animation is null, so start and stop must not be called earlier.
        animation = (AnimationDrawable) loadingImage.getBackground();
        // The listener fires on every layout pass of the tree, so a visibility change is noticed
        // without hooking the setter. It is removed in onDestroyView.
        loadingContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onDestroyView() {
        loadingContainer.getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    public void startAnimation() {
        animation.start();
    }

    public void stopAnimation() {
        animation.stop();
    }

    @Override
    public void onResume() {
        // marks the base lifecycle callback as called
        super.onResume();
        // This is the only place the animation restarts. stopIfNotVisible only stops it.
        startAnimation();
    }

    @Override
    public void onPause() {
        // marks the base lifecycle callback as called
        super.onPause();
        stopAnimation();
    }

    /**
     * Checks the visibility of the loading container and stops the loading drawable
     * accordingly Note: this method is invoked by a callback in GloalLayoutListener
     * so we explicitly stop the animation here when the container is invisible
     */
    public final void stopIfNotVisible() {
        // INVISIBLE and GONE both count as not visible.
        boolean invisible = loadingContainer.getVisibility() != View.VISIBLE;
        if (invisible) {
            stopAnimation();
        }
    }
}
