/*
 * Supplies the two inbox pages for the ViewPager: position 0 holds the new (unread) messages and
 * position 1 the replied ones. Each page is an InboxListFragment created for its flag, and its tab
 * title comes from the matching string.
 */
package app.inbox;

import android.content.Context;

import app.usher.InboxListFragment;
import app.resources.StringIds;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class InboxPagerAdapter extends FragmentPagerAdapter {

    public final Context context;
    public final InboxListFragment.InboxListener listener;

    public InboxPagerAdapter(FragmentManager fm, Context context, InboxListFragment.InboxListener listener) {
        super(fm);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Fixed at two; getItem and getPageTitle both treat position 0 as new and anything else as
        // replied.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the unread page, so position 1 gets isUnread false.
        boolean isUnread = (position == 0);
        InboxListFragment fragment = InboxListFragment.newInstance(isUnread);
        // only the first page (new messages) reports back to the listener
        if (isUnread) {
            fragment.listener = listener;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(position == 0 ? StringIds.inbox_new : StringIds.inbox_replied);
    }
}
