// Stands in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation), which no registry serves: a row of tabs
// (icon, title, notification badge) that shows the selected one in the accent colour and reports selections.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnTabSelectedListener listener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int accentColor = Color.BLACK;
    private int currentItem = -1;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        final int position = items.size();
        items.add(item);
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getDrawable(getContext()), null, null);
        TextView badge = new TextView(getContext());
        badge.setVisibility(GONE);
        FrameLayout cell = new FrameLayout(getContext());
        cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cell.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        cell.setOnClickListener(v -> setCurrentItem(position));
        tabs.add(tab);
        badges.add(badge);
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        refresh();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        boolean wasSelected = position == currentItem;
        if (listener == null || listener.onTabSelected(position, wasSelected)) {
            currentItem = position;
            refresh();
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        refresh();
    }

    /**
     * This stub ignores the flag. In the library, the flag changes how the bar lays itself out
     * under a translucent system navigation bar.
     */
    public void setTranslucentNavigationEnabled(boolean translucentNavigationEnabled) {
    }

    /** An empty text hides the badge of that tab. */
    public void setNotification(String title, int position) {
        TextView badge = badges.get(position);
        badge.setText(title);
        badge.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    public View getViewAtPosition(int position) {
        return position >= 0 && position < tabs.size() ? (View) tabs.get(position).getParent() : null;
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentItem;
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW || titleState == TitleState.SHOW_WHEN_ACTIVE && selected;
            tabs.get(i).setText(showTitle ? items.get(i).getTitle(getContext()) : null);
            tabs.get(i).setTextColor(selected ? accentColor : Color.GRAY);
        }
    }
}
