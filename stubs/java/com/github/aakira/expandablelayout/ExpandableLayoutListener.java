// Stands in for aakira expandable-layout's ExpandableLayoutListener
// (com.github.aakira.expandablelayout), which no registry serves: told when an
// ExpandableRelativeLayout starts and ends opening or closing.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
