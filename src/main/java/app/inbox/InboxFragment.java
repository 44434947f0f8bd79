/*
 * Hosts a two-tab inbox screen. onCreateView inflates a layout holding a TabLayout and a ViewPager
 * and keeps both, and onViewCreated links the tabs to the pager and gives the pager an
 * InboxPagerAdapter, passing this fragment as the listener for the pages.
 */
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
import androidx.fragment.app.Fragment;

public class InboxFragment extends Fragment implements InboxListFragment.InboxListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public PageChangeListener listener;

    /**
     * Implementers must supply onOptionSelected; onCountChanged by default forwards the same count
     * to it.
     */
    public interface PageChangeListener {
        void onOptionSelected(int count);

        default void onCountChanged(int count) {
            onOptionSelected(count);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_inbox_view_pager, container, false);
        tabLayout = view.findViewById(ViewIds.tabs);
        viewPager = view.findViewById(ViewIds.view_pager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tabLayout.setupWithViewPager(viewPager);
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        viewPager.setAdapter(new InboxPagerAdapter(getChildFragmentManager(), getContext(), this));
    }
}
