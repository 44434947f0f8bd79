/*
 * Serves pages from a fixed list of fragments and records which fragment the pager last made
 * primary.
 */
package app.tabs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public Fragment selected;

    /**
     * Stored as passed, so the count and pages follow any later change to this list.
     */
    public final List<Fragment> pages;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> handlers) {
        super(fm);
        this.pages = handlers;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // selected ends up holding the current page's fragment, or null before the first call.
        if (selected != object) {
            selected = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
