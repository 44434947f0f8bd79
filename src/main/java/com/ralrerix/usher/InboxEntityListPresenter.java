/*
 * Loads inbox items into an InboxListFragment. reload, which resume also calls, and refresh both
 * go through loadInbox; refresh also shows the swipe spinner and sets the loader's hideEmptyView.
 * On success the adapter's list is replaced, either the empty view or the list is shown, and the
 * item count goes to the parent InboxFragment's page listener. Error 10039 shows a not-supported
 * empty state, and other errors go to handleError.
 */
package com.ralrerix.usher;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.usher.ErrorCodeException;
import app.usher.InboxListFragment;
import app.usher.core.InboxLoader;
import app.resources.DrawableRes;
import app.resources.StringIds;
import app.inbox.InboxAdapter;
import app.inbox.InboxFragment;

import java.util.List;

public class InboxEntityListPresenter extends BasePresenter {
    public InboxView view;
    public InboxLoader inboxLoader;

    public InboxEntityListPresenter(InboxView view, InboxLoader inboxLoader) {
        super(view, inboxLoader);
        this.view = view;
        this.inboxLoader = inboxLoader;
    }

    public void reload() {
        loadInbox(false);
    }

    public void refresh() {
        loadInbox(true);
    }

    /**
     * showUnresolved is copied from the fragment on every call, so a change to that flag takes
     * effect on the next load.
     */
    public final void loadInbox(boolean useNetwork) {
        if (useNetwork) {
            ((InboxListFragment) view).refreshLayout.setRefreshing(true);
        }

        inboxLoader.showUnresolved = ((InboxListFragment) view).showUnresolved;
        // hideEmptyView equals useNetwork: true for refresh and false for reload.
        inboxLoader.hideEmptyView = useNetwork;
        inboxLoader.execute(new InboxLoadCallback());
    }

    @Override
    public void resume() {
        // Returning to the screen reloads without the refresh spinner.
        reload();
    }

    public class InboxLoadCallback extends SingleCallback {
        @Override
        public void onSuccess(Object list) {
            List items = (List) list;
            InboxListFragment fragment = (InboxListFragment) view;
            SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
            refreshLayout.setRefreshing(false);
            InboxAdapter adapter = fragment.adapter;
            // The adapter's list is replaced by reference and then redrawn with
            // notifyDataSetChanged.
            adapter.messages = items;
            adapter.notifyDataSetChanged();
            // For an empty result, the icon and summary follow showUnresolved, so each tab gets
            // its own empty message.
            if (items.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyIcon.setImageResource(fragment.showUnresolved ? DrawableRes.empty_inbox_unread : DrawableRes.empty_inbox_read);
                fragment.emptySummary.setText(fragment.showUnresolved ? StringIds.inbox_new_empty_msg : StringIds.inbox_replied_empty_msg);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
            fragment.listView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
            int size = items.size();
            // The count reaches the parent only if both the fragment's listener and that
            // listener's page listener are set. An empty result still reports 0.
            InboxListFragment.InboxListener countListener = fragment.listener;
            if (countListener != null) {
                InboxFragment.PageChangeListener countCallback = ((InboxFragment) countListener).listener;
                if (countCallback != null) {
                    countCallback.onCountChanged(size);
                }
            }
        }

        /**
         * The spinner is stopped before branching, so it ends on every failure.
         */
        @Override
        public void onFailure(ErrorCodeException t) {
            ((InboxListFragment) view).refreshLayout.setRefreshing(false);
            // 10039: the inbox is not supported
            if (t.code == 10039) {
                InboxListFragment fragment = (InboxListFragment) view;
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyIcon.setImageResource(DrawableRes.inbox_not_supported);
                fragment.emptySummary.setText(StringIds.inbox_not_supported);
            } else {
                // Any other error code goes to the base presenter's generic handling.
                showProgressView();
                InboxEntityListPresenter.this.handleError(t);
            }
        }

    }

    public interface InboxView extends PresenterView {
    }
}
