package f.k.a.badge.restriction.adapter;

import android.view.ViewGroup;

import d.k.a.d_2;
import d.k.a.i_2;
import d.k.a.r_2;

import app.usher.DefaultSettings;

import java.util.List;

public class ConditionPagerAdapter extends r_2 {
    public List<DefaultSettings> conditions;
    public d_2 currentItem;

    public ConditionPagerAdapter(i_2 fm, List<DefaultSettings> conditions) {
        super(fm);
        this.conditions = conditions;
    }

    @Override
    public int a(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public int a() {
        boolean hasConditions = conditions != null && conditions.size() > 0;
        // A null or empty list still reports one page.
        return hasConditions ? conditions.size() : 1;
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        // currentItem keeps the last object passed here before delegating to the superclass.
        if (currentItem != object) {
            currentItem = (d_2) object;
        }
        super.b(container, position, object);
    }
}
