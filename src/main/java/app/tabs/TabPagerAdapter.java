package app.tabs;

import android.view.ViewGroup;

import d.k.a.d_2;
import d.k.a.i_2;
import d.k.a.p_2;

import java.util.List;

/**
 * Pages come from the list as given, not a copy. b(int) returns its existing entries.
 */
public class TabPagerAdapter extends p_2 {
    public d_2 selected;

    public final List<d_2> pages;

    public TabPagerAdapter(i_2 fm, List<d_2> handlers) {
        super(fm);
        this.pages = handlers;
    }

    @Override
    public int a() {
        return pages.size();
    }

    @Override
    public d_2 b(int position) {
        return pages.get(position);
    }

    /**
     * Records the object passed in as selected, then delegates to super.
     */
    @Override
    public void b(ViewGroup container, int position, Object object) {
        if (selected != object) {
            selected = (d_2) object;
        }
        super.b(container, position, object);
    }
}
