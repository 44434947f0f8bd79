package f.k.a.badge.restriction.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.usher.BadgeCardFragment;
import app.usher.BadgeIdOrgIdEntity;
import app.usher.DefaultSettings;

import com.ralrerix.usher.feature.badge.BadgeEmptyViewFragment;

import java.util.List;

public class ConditionPagerAdapter extends FragmentStatePagerAdapter {
    public List<DefaultSettings> conditions;
    public Fragment currentItem;
    /**
     * The next list of pages; notifyItemsChanged makes it the shown one.
     */
    public List<DefaultSettings> items;

    public ConditionPagerAdapter(FragmentManager fm, List<DefaultSettings> conditions) {
        super(fm);
        this.conditions = conditions;
        this.items = conditions;
    }

    /**
     * Shows items in place of the current pages and redraws the pager.
     */
    public void notifyItemsChanged() {
        conditions = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public int getCount() {
        boolean hasConditions = conditions != null && conditions.size() > 0;
        // A null or empty list still reports one page.
        return hasConditions ? conditions.size() : 1;
    }

    /**
     * One badge card per badge. With no badges, the one page getCount reports is the empty view.
     */
    @Override
    public Fragment getItem(int position) {
        if (conditions == null || conditions.isEmpty()) {
            return new BadgeEmptyViewFragment();
        }
        BadgeIdOrgIdEntity badge = (BadgeIdOrgIdEntity) conditions.get(position);
        return BadgeCardFragment.newInstance(badge.badgeId, badge.orgId);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // currentItem keeps the last object passed here before delegating to the superclass.
        if (currentItem != object) {
            currentItem = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
