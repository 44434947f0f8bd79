/*
 * Drives the badge management screen. resume and refresh both load the badge list through
 * BadgeListUseCase and differ only in fetchFromServer. LoadBadgesCallback then pushes the result
 * into the fragment's adapter and visibility switches. deleteBadge clears a badge's value through
 * SaveSettingUseCase, and DeleteBadgeCallback then calls refresh, so each completed deletion ends
 * in a server reload. Order changes go to BadgeOrderUpdater and finish without any screen change.
 * The view is held as View2 but cast to BadgeManagementFragment in the callbacks, so it must be
 * that fragment.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.view.View;

import app.usher.BadgeListUseCase;
import app.usher.BadgeManagementFragment;
import app.usher.BadgeOrderUpdater;
import app.usher.ConfigValue;
import app.usher.SaveSettingUseCase;
import app.badge.ui.BadgeReorderAdapter;

import java.util.List;

public class BadgeManagementPresenter extends BasePresenter {

    public final View2 view7;
    public final BadgeOrderUpdater listView;
    public final BadgeListUseCase badgeLoader;
    public final SaveSettingUseCase badgeDeleter;

    public BadgeManagementPresenter(View2 view7, BadgeOrderUpdater listView, BadgeListUseCase badgeLoader, SaveSettingUseCase badgeDeleter) {
        super(view7, badgeLoader, listView, badgeDeleter);
        this.view7 = view7;
        this.listView = listView;
        this.badgeLoader = badgeLoader;
        this.badgeDeleter = badgeDeleter;
    }

    @Override
    public void resume() {
        BadgeListUseCase badgeLoader = this.badgeLoader;
        // Both fields are reset on every run because one loader instance serves resume and
        // refresh. Without the reset, a value left by an earlier call would carry into this one.
        badgeLoader.currentDeviceId = null;
        badgeLoader.fetchFromServer = false;
        badgeLoader.execute(new LoadBadgesCallback());
    }

    public void refresh() {
        BadgeListUseCase badgeLoader = this.badgeLoader;
        badgeLoader.currentDeviceId = null;
        // refresh, which DeleteBadgeCallback calls after a deletion, sets fetchFromServer, where
        // resume leaves it false.
        badgeLoader.fetchFromServer = true;
        badgeLoader.execute(new LoadBadgesCallback());
    }

    public void deleteBadge(int badgeId) {
        SaveSettingUseCase badgeDeleter = this.badgeDeleter;
        // The badge's value is set to null for this id. The callback keeps the id and reloads the
        // list once the save completes.
        badgeDeleter.withValue(badgeId, null);
        badgeDeleter.execute(new DeleteBadgeCallback(this, badgeId));
    }

    public void showBadges(List<ConfigValue> list) {
        BadgeOrderUpdater listView = this.listView;
        // Despite its name, listView is the BadgeOrderUpdater. The list passed in becomes the new
        // badge order, and NoOpCallback ignores success.
        listView.withBadgeOrder(list);
        listView.execute(new NoOpCallback());
    }

    /**
     * The reorder list hands the badges here after each drag; showBadges saves that order.
     */
    public void saveBadgeOrder(List<ConfigValue> list) {
        showBadges(list);
    }

    public class LoadBadgesCallback extends SingleCallback<List<ConfigValue>> {

        @Override
        public void onSuccess(List<ConfigValue> value) {
            BadgeManagementFragment view = (BadgeManagementFragment) BadgeManagementPresenter.this.view7;
            view.refreshLayout.setRefreshing(false);
            BadgeReorderAdapter adapter = view.adapter;
            // The adapter's list is replaced by reference, and notifyDataSetChanged rebinds every
            // row.
            adapter.badges = value;
            adapter.notifyDataSetChanged();
            int size = value.size();
            // Worked cases: with 0 badges the list is hidden and the empty view shown. With 1
            // badge the list shows but the hint stays hidden. With 3 badges both the list and the
            // hint show.
            view.refreshLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            view.emptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            // the reorder hint only makes sense with more than one badge
            view.reorderHintView.setVisibility(size <= 1 ? View.GONE : View.VISIBLE);
            Activity activity = view.getActivity();
            // getActivity returns null once the fragment is detached, and then the menu rebuild is
            // skipped. Otherwise the options menu is recreated for the new list.
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
            view.progressView.setVisibility(View.GONE);
            BadgeManagementPresenter.this.showProgressView();
        }
    }


    public class NoOpCallback extends ErrorOnlyCallback {

        @Override
        public void onComplete() {
            // don't need report the result of update
        }
    }

    /**
     * Declares nothing of its own. The callbacks cast the View2 to BadgeManagementFragment, so any
     * other implementation throws ClassCastException once a load or delete finishes.
     */
    public interface View2 extends PresenterView {

    }
}
