package app.inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.usher.InboxListFragment;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import d.k.a.d_2;

/**
 * Passes itself to the pager as the listener. Only the new-messages page receives it.
 */
public class InboxFragment extends d_2 implements InboxListFragment.InboxListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public PageChangeListener listener;

    public interface PageChangeListener {
        void onOptionSelected(int count);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_inbox_view_pager, container, false);
        tabLayout = view.findViewById(ViewIds.tabs);
        viewPager = view.findViewById(ViewIds.view_pager);
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // Tabs are linked to the pager before its adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new InboxPagerAdapter(n0(), o0(), this));
    }
}
