// Stands in for aakira expandable-layout's ExpandableRelativeLayout
// (com.github.aakira.expandablelayout), which no registry serves: a RelativeLayout that starts
// closed and animates its height between nothing and the full height of its children.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {
    private static final int DURATION = 300;

    private boolean expanded;
    private ExpandableLayoutListener listener;
    private ValueAnimator animator;
    /** Height the animation has reached; read by onMeasure while it runs. */
    private int animatedHeight;
    /** Height of the children as last measured, before closing or animating cuts it. */
    private int fullHeight;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The attributes only reach RelativeLayout. The library also reads its own attributes, such as
     * the starting state, duration, interpolator and orientation. This stub therefore always
     * starts closed, animates only its height and runs for 300 ms.
     */
    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        fullHeight = getMeasuredHeight();
        if (animator != null) {
            setMeasuredDimension(getMeasuredWidth(), animatedHeight);
        } else if (!expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (animator != null) {
            return;
        }
        animate(true);
    }

    public void collapse() {
        if (animator != null) {
            return;
        }
        animate(false);
    }

    /**
     * Runs from the current height to the children's full height (opening) or to nothing.
     */
    private void animate(final boolean open) {
        int from = getHeight();
        animatedHeight = from;
        animator = ValueAnimator.ofInt(from, open ? fullHeight : 0);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            animatedHeight = (Integer) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                    if (open) {
                        listener.onPreOpen();
                    } else {
                        listener.onPreClose();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                expanded = open;
                requestLayout();
                if (listener != null) {
                    listener.onAnimationEnd();
                    if (open) {
                        listener.onOpened();
                    } else {
                        listener.onClosed();
                    }
                }
            }
        });
        expanded = open;
        animator.start();
    }
}
