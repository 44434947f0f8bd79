/*
 * Shows the restrictions attached to one badge as a swipeable pager, with location conditions
 * first and an optional time condition page last. The badge id arrives as an intent extra and is
 * kept across recreation in the @State field. initDependencies wires a BadgeTimeConditionPresenter
 * for the view interface this activity implements: getBadgeId exposes the id, and showConditions
 * takes a BadgeRestriction update. showConditions builds a RestrictionPagerAdapter, and each page
 * fragment reads its condition back from that adapter through the holder interfaces it implements.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evernote.android.state.State;
import com.google.android.material.tabs.TabLayout;
import com.ralrerix.usher.feature.action.consumer.LocationRestrictionFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import dagger.internal.Preconditions;
import app.usher.AbstractUpdate;
import app.usher.di.AppComponent;
import app.usher.BadgeRestriction;
import app.usher.BadgeRestrictionActivityProvider;
import app.usher.core.ConditionEvaluator;
import app.usher.core.HttpClient;
import app.usher.ItemOutcomeUseCase;
import app.usher.core.LocationCondition;
import app.usher.LocationProvider;
import app.usher.LocationRefreshPresenter;
import app.usher.Measurement;
import app.usher.core.RequestHandler;
import app.usher.RequestListener;
import app.usher.SpotDetailLoader;
import app.usher.Tagged2;
import app.usher.core.StateHolder;
import app.usher.presenter.TimeRestrictionFragment;
import app.base.ui.BaseInjectedActivity;
import app.usher.core.resources.R;

import java.util.List;

public class BadgeRestrictionActivity extends BaseInjectedActivity implements
        BadgeTimeConditionPresenter.BadgeTimeConditionView {

    public BadgeTimeConditionPresenter timeConditionPresenter;
    public Button positiveButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView iconView;

    /**
     * Pairs with onInit, which reads the same "extra_badge_id" key; if a caller skips this helper
     * and omits the extra, badgeId becomes Integer.MIN_VALUE.
     */
    public static Intent createIntent(Context context, int badgeId) {
        Intent starter = new Intent(context, BadgeRestrictionActivity.class);
        starter.putExtra("extra_badge_id", badgeId);
        return starter;
    }

    @Override
    public void initDependencies() {
        // The presenter is built by hand from the global AppComponent, so the application must
        // already have set Usher.SingletonHolder.INSTANCE.component. A null component throws
        // NullPointerException, and the builder checks throw IllegalStateException for a missing
        // module or component.
        ActivityModule activityModule = new ActivityModule(this);
        AppComponent co = Usher.SingletonHolder.INSTANCE.component;
        if (co == null) throw new NullPointerException();
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(co, AppComponent.class);
        // DoubleCheck memoizes the provider, and its result is cast to the view interface, so a
        // provider returning anything else throws ClassCastException here.
        BadgeTimeConditionPresenter.BadgeTimeConditionView view =
                (BadgeTimeConditionPresenter.BadgeTimeConditionView) dagger.internal.DoubleCheck.provider(new BadgeRestrictionActivityProvider(activityModule)).get();
        HttpClient httpClient = co.getHttpClient();
        Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable component method");
        StateHolder stateHolder = co.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        RequestHandler requestHandler = co.getRequestHandler();
        Preconditions.checkNotNull(requestHandler, "Cannot return null from a non-@Nullable component method");
        LocationProvider locationProvider = co.getLocationProvider();
        Preconditions.checkNotNull(locationProvider, "Cannot return null from a non-@Nullable component method");
        // The four getter results are null-checked first because the component methods are
        // declared non-null; they feed the location-side loader.
        LocationRefreshPresenter restrictionLoader =
                new LocationRefreshPresenter(httpClient, stateHolder, requestHandler, locationProvider);
        AppComponent appComponent = co;
        StateHolder providedStateHolder = appComponent.stateHolderProvider.get();
        RequestListener requestListener = appComponent.requestListenerProvider.get();
        LocationProvider providedLocationProvider = appComponent.locationProviderProvider.get();
        Tagged2 itemOutcomeUseCase = appComponent.tagged2Provider.get();
        RequestHandler providedRequestHandler = appComponent.requestHandlerProvider.get();
        ConditionEvaluator conditionEvaluator = appComponent.createConditionEvaluator();
        // The use case takes its values from the component's provider fields plus a fresh
        // ConditionEvaluator. Depending on how those providers are scoped, its state holder,
        // location provider and request handler may be different instances from those given to
        // restrictionLoader.
        SpotDetailLoader timeConditionUseCase = new SpotDetailLoader(
                providedStateHolder,
                requestListener,
                providedLocationProvider,
                itemOutcomeUseCase,
                providedRequestHandler,
                conditionEvaluator);
        Preconditions.checkNotNull(timeConditionUseCase, "Cannot return null from a non-@Nullable component method");
        timeConditionPresenter = new BadgeTimeConditionPresenter(view, restrictionLoader, timeConditionUseCase);
    }

    @Override
    public void initViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        TextView title = (TextView) findViewById(R.id.tv_title);
        viewPager = (ViewPager) findViewById(R.id.view_pager_badge_restriction);
        tabLayout = (TabLayout) findViewById(R.id.tab_dots);
        positiveButton = findViewById(R.id.btn_positive);
        // Clicks go to onViewClicked, which finishes without setting a result, so the caller gets
        // RESULT_CANCELED unless finishWithResult ran first.
        positiveButton.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void hideProgress() {
        // Only binds the dot indicator to the pager. setupWithViewPager also follows later adapter
        // changes, so it can run before showConditions installs the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Saved and restored with the instance state, which is why onInit reads the extra only when
     * savedState is null.
     */
    @State
    public int badgeId;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_badge_restriction;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onInit(Bundle savedState) {
        if (savedState == null) {
            badgeId = getIntent().getIntExtra("extra_badge_id", Integer.MIN_VALUE);
            hideProgress();
        }
    }

    @Override
    public BadgeTimeConditionPresenter getComponent() {
        return timeConditionPresenter;
    }

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public void showConditions(AbstractUpdate event) {
        // The update must be a BadgeRestriction or the cast throws ClassCastException. A null
        // location list adds no location pages, and a null time restriction adds no time page.
        List<LocationCondition> locationRestrictions = ((BadgeRestriction) event).locationRestrictions;
        Measurement timeRestriction = ((BadgeRestriction) event).timeRestriction;
        RestrictionPagerAdapter adapter = new RestrictionPagerAdapter(
                getSupportFragmentManager(),
                locationRestrictions,
                timeRestriction);
        viewPager.setAdapter(adapter);
        // The icon depends only on whether the location list is non-null, so an empty but non-null
        // list still shows the location icon.
        iconView.setImageResource(((BadgeRestriction) event).locationRestrictions != null ?
                R.drawable.icon_alert_location : R.drawable.icon_alert_time);
        // Dots appear only with two or more pages. For example, 2 locations plus a time
        // restriction give 3 pages and visible dots, while a lone time page hides them.
        tabLayout.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        positiveButton.setText(R.string.ok);
    }

    @Override
    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void onViewClicked(View view) {
        finish();
    }

    /**
     * The pager as the location pages read it: the location conditions in page order.
     */
    public abstract static class RestrictionProvider extends FragmentPagerAdapter {
        public List<LocationCondition> restrictions;

        public RestrictionProvider(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        /**
         * restrictions must be non-null and position must be below its size, or this throws.
         */
        public LocationCondition getRestriction(int position) {
            return restrictions.get(position);
        }
    }

    /**
     * Page fragments get the adapter itself as their holder and look up their condition through it
     * by position.
     */
    public static class RestrictionPagerAdapter extends RestrictionProvider implements
            TimeRestrictionFragment.ConditionHolder,
            LocationRestrictionFragment.LocationHolder {
        public final List<LocationCondition> locations;
        public final Measurement timeConditions;

        public RestrictionPagerAdapter(
                androidx.fragment.app.FragmentManager fm,
                List<LocationCondition> locationRestrictions,
                Measurement timeConditions) {
            super(fm);
            locations = locationRestrictions;
            // Both fields alias the same list, so getRestriction and getLocation return the same
            // element for a given position.
            restrictions = locationRestrictions;
            this.timeConditions = timeConditions;
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            androidx.fragment.app.Fragment fragment;
            // location pages come first, the time page last
            if (position < (locations != null ? locations.size() : 0)) {
                // Example: with 2 locations, positions 0 and 1 create location fragments indexed 0
                // and 1, and position 2 falls to the time branch.
                LocationRestrictionFragment fr = LocationRestrictionFragment.newInstance(position);
                fr.locationHolder = this;
                fr.restrictionHost = this;
                fragment = fr;
            } else {
                // Reached only for the single position after the locations, which getCount
                // includes only when timeConditions is non-null.
                TimeRestrictionFragment fr = new TimeRestrictionFragment();
                fr.activityHolder = this;
                fragment = fr;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // When both inputs are null the total is 0 and the pager stays empty.
            int total = timeConditions != null ? 1 : 0;
            total += locations != null ? locations.size() : 0;
            return total;
        }

        public LocationCondition getLocation(int position) {
            return locations.get(position);
        }
    }

    /**
     * Wraps the activity for the BadgeRestrictionActivityProvider used in initDependencies.
     */
    public static class ActivityModule {
        public final BadgeRestrictionActivity activity;

        public ActivityModule(BadgeRestrictionActivity activity) {
            this.activity = activity;
        }
    }
}
