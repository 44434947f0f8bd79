/*
 * Drives the badge collection screen. onLoad starts the badge load and the version check; when
 * badges arrive, InitialLoadSubscriber fills or refreshes the pager and restores the selected
 * page. It then starts the badge list, exceed-limit and flag use cases. Results are written
 * straight into fields of BadgeCollectionFragment, so the view passed in must be that fragment or
 * the callbacks fail with ClassCastException. The upgrade result picks one of two dialogs shown
 * through the fragment's RatingNavigator.
 */
package com.ralrerix.usher;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

import app.resources.ColorRes;
import app.resources.StringIds;
import app.usher.BadgeCollectionFragment;
import app.usher.BadgeListLoader2;
import app.usher.DeviceListUseCase;
import app.usher.ErrorAwareObserver;
import app.usher.ErrorCodeException;
import app.usher.LabelSource;
import app.usher.ListPageLoader;
import app.usher.NtpTimeVerifier;
import app.usher.Pair2;
import app.usher.VersionCheckUseCase;
import f.k.a.badge.restriction.adapter.ConditionPagerAdapter;
import app.usher.presenter.RatingNavigator;

import java.util.List;

/**
 * Implementation of interaction between {@link BadgeCollectionView} and underlying data services.
 *
 */
public class BadgeCollectionPresenter extends BasePresenter {
    public interface BadgeCollectionView extends PresenterView {
    }

    public final BadgeCollectionView view2;
    public final DeviceListUseCase badgeLoadUseCase;
    public final BadgeListLoader2 exceedLimitUseCase;
    public final ListPageLoader badgeListUseCase;
    public final VersionCheckUseCase upgradeChecker;
    public final NtpTimeVerifier flagUseCase;

    public BadgeCollectionPresenter(BadgeCollectionView view2, NtpTimeVerifier flagUseCase, VersionCheckUseCase upgradeChecker, DeviceListUseCase badgeLoadUseCase, BadgeListLoader2 exceedLimitUseCase, ListPageLoader badgeListUseCase) {
        // Only the flag, upgrade and badge list use cases go to the superclass; the other two are
        // disposed here in destroy.
        super(view2, flagUseCase, upgradeChecker, badgeListUseCase);
        this.view2 = view2;
        this.flagUseCase = flagUseCase;
        this.upgradeChecker = upgradeChecker;
        this.exceedLimitUseCase = exceedLimitUseCase;
        this.badgeLoadUseCase = badgeLoadUseCase;
        this.badgeListUseCase = badgeListUseCase;
    }

    @Override
    public void onLoad() {
        loadBadges();

        // Started right after the badge load without waiting for it; its result only drives the
        // upgrade dialog.
        upgradeChecker.execute(new UpgradeStatusSubscriber());
    }



    @Override
    public void destroy() {
        super.destroy();
        badgeLoadUseCase.dispose();
        exceedLimitUseCase.dispose();
    }

    public void loadBadges() {
        badgeLoadUseCase.execute(new InitialLoadSubscriber());
    }

    public class UpgradeStatusSubscriber extends SingleCallback {
        @Override
        public void onSuccess(Object data) {
            VersionCheckUseCase.UpgradeStatus status = (VersionCheckUseCase.UpgradeStatus) data;
            handleUpgradeStatus(status);
        }
    }

    /**
     * Both dialog cases first dismiss any dialog the navigator holds and then store the new one in
     * navigator.dialog, so a later call can dismiss it. canUpdateApp chooses between the update
     * text and the ask-your-admin text.
     */
    public final void handleUpgradeStatus(VersionCheckUseCase.UpgradeStatus status) {
        switch (status) {
            case UPGRADED_REQUIRED -> {
                // forced upgrade: the dialog cannot be dismissed and has no "later" option
                RatingNavigator navigator = ((BadgeCollectionFragment) view2).ratingNavigator;
                navigator.dismissDialog();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(navigator.context);
                boolean canUpdate = navigator.canUpdateApp();
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.title(StringIds.title_a_new_version);
                builder.content(canUpdate ? StringIds.message_a_new_version_forced : StringIds.hint_ask_admin_for_newer_version_forced);
                builder.positiveText(StringIds.update_now);
                builder.positiveColor(navigator.context.getResources().getColor(ColorRes.color_primary));
                builder.onPositive((dialog, which) -> navigator.onForcedUpdateClicked(canUpdate, dialog, which));
                navigator.dialog = builder.show();
            }
            // The recommended case adds a "later" button; each button hands canUpdate or the
            // dialog to the navigator, which carries out the action.
            case UPGRADED_RECOMMEND -> {
                RatingNavigator navigator = ((BadgeCollectionFragment) view2).ratingNavigator;
                navigator.dismissDialog();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(navigator.context);
                boolean canUpdate = navigator.canUpdateApp();
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.title(StringIds.title_a_new_version);
                builder.content(canUpdate ? StringIds.message_a_new_version_recommended : StringIds.hint_ask_admin_for_newer_version_recommended);
                builder.positiveText(StringIds.update_now);
                builder.positiveColor(navigator.context.getResources().getColor(ColorRes.color_primary));
                builder.onPositive((dialog, which) -> navigator.onUpdateNowClicked(canUpdate, dialog, which));
                builder.negativeText(StringIds.update_later);
                builder.negativeColor(navigator.context.getResources().getColor(ColorRes.color_primary));
                builder.onNegative((dialog, which) -> navigator.onUpdateLaterClicked(dialog, which));
                navigator.dialog = builder.show();
            }
            // No upgrade is needed, so nothing is shown.
            case UPGRADE_NO_NEEDED -> {

            }
        }
    }

    /**
     * Started after each badge load. Any successful result, whatever the list holds, opens
     * BadgeExceedLimitationActivity, and failures go to the view's error display.
     */
    public class ExceedLimitSubscriber extends ErrorAwareObserver<List<LabelSource>> {
        @Override
        public void handleFailure(ErrorCodeException e) {
            view2.showError(e);
        }

        @Override
        public void onSuccess(List<LabelSource> data) {
            Fragment fragment = (BadgeCollectionFragment) view2;
            fragment.startActivity(BadgeExceedLimitationActivity.createIntent(fragment.getActivity()), null);
        }

        @Override
        public void onFinish() {}
    }

    public class InitialLoadSubscriber extends ObservableCallback {
        @Override
        public void onNext(Object data) {
            List badges = (List) data;
            BadgeCollectionFragment fragment = (BadgeCollectionFragment) view2;
            ConditionPagerAdapter adapter = fragment.badgeAdapter;
            // The adapter is built on the first emission and reused afterwards, with its items
            // replaced and a change notification; the same instance is also stored as
            // conditionAdapter.
            if (adapter == null) {
                fragment.badgeAdapter = new ConditionPagerAdapter(fragment.getAdapterHost(), badges);
                fragment.conditionAdapter = fragment.badgeAdapter;
                fragment.viewPager.setAdapter(fragment.badgeAdapter);
            } else {
                adapter.items = badges;
                adapter.notifyItemsChanged();
            }
            // The indicator shows only with two or more badges; INVISIBLE rather than GONE keeps
            // its layout space.
            fragment.pageIndicator.setVisibility(badges.size() > 1 ? View.VISIBLE : View.INVISIBLE);

            // restore the previously selected page, the first one if none was saved
            Pair2 selectedPage = fragment.tabState.selectedPage;
            // Restores the page saved in tabState, whose first element is the page index as an
            // Integer; with nothing saved, page 0 is used.
            int position;
            if (selectedPage == null) {
                position = 0;
            } else {
                position = (Integer) selectedPage.first;
            }
            fragment.viewPager.setCurrentItem(position);
            // Only page 0 gets a direct onBadgeSelected call here; for any other position this
            // method makes no such call.
            if (position == 0) {
                fragment.onBadgeSelected(0);
            }
            fragment.refreshViews();

            // load badge list
            badgeListUseCase.execute(new BadgeListSubscriber());

            // These follow-up requests run on every emission, so each new badge list restarts the
            // tab title, exceed-limit and flag requests.
            exceedLimitUseCase.execute(new ExceedLimitSubscriber());

            flagUseCase.execute(new FlagSubscriber());
        }
    }

    public class FlagSubscriber extends SingleCallback {
        @Override
        public void onSuccess(Object data) {
            Boolean value = (Boolean) data;
        }

        @Override
        public void onFailure(ErrorCodeException error) {}
    }

    /**
     * Passes the loaded list to the fragment to relabel its tabs.
     */
    public class BadgeListSubscriber extends SingleCallback {
        @Override
        public void onSuccess(Object data) {
            List badges = (List) data;
            ((BadgeCollectionFragment) view2).updateTabTitles(badges);
        }
    }
}
