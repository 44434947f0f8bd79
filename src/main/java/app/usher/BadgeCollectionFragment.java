/*
 * Shows badge cards in a ViewPager with a dot-style TabLayout and drives them through a presenter
 * that setupComponent builds by hand from a BadgeModule wrapping this fragment plus getters on the
 * app-wide component. bindViews finds the pager and tabs, hideProgress links them and registers
 * this fragment for page changes, and each page selection records the page and its org id in the
 * shared ScanState and then schedules a refresh. refreshBadges keeps at most one pending
 * one-second timer that asks the current BadgeCardFragment to refresh, and onDestroyView completes
 * the refresh subject and cancels that timer. createPresenter returns null until setupComponent
 * has run.
 */
package app.usher;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrerix.usher.BadgeCollectionPresenter;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;

import app.usher.resources.R;
import f.k.a.badge.restriction.adapter.ConditionPagerAdapter;
import app.usher.presenter.LayoutBaseFragment;
import app.usher.presenter.RatingNavigator;

import java.util.List;
import java.util.concurrent.TimeUnit;
import app.usher.di.AppComponent;

public class BadgeCollectionFragment extends LayoutBaseFragment implements BadgeCollectionPresenter.BadgeCollectionView, ViewPager.OnPageChangeListener {

  public BadgeCollectionPresenter presenter;

  public ViewPager viewPager;

  public TabLayout tabLayout;

  public RatingNavigator pagerAdapter;

  public ConditionPagerAdapter conditionAdapter;

  /**
   * Pending delayed refresh; refreshBadges disposes a live one before replacing it, so at most one
   * timer is pending at a time.
   */
  public io.reactivex.disposables.Disposable pollingSubscription;

  /**
   * Emits on each onResume and completes in onDestroyView; under RxJava rules any onNext after
   * completion reaches no subscriber.
   */
  public io.reactivex.subjects.PublishSubject<DefaultInstanceHolder> refreshSubject = io.reactivex.subjects.PublishSubject.create();

  /**
   * ScanState from the component's getSchedulers, set in setupComponent; updateBadgeState writes
   * the current page selection into it.
   */
  public ScanState state;

  /**
   * The presenter reaches the members above under these names: ratingNavigator is pagerAdapter,
   * pageIndicator is tabLayout and tabState is state. badgeAdapter is the adapter the presenter
   * builds; it also sets conditionAdapter to it.
   */
  public RatingNavigator ratingNavigator;

  public ConditionPagerAdapter badgeAdapter;

  public TabLayout pageIndicator;

  public ScanState tabState;

  @Override public int getLayoutResId() {
    return R.layout.fragment_badges_view_pager;
  }

  @Override public void bindViews(View view) {
    tabLayout = (TabLayout) view.findViewById(R.id.tab_dots);
    viewPager = (ViewPager) view.findViewById(R.id.view_pager_badge_card_view);
    pageIndicator = tabLayout;
  }
@Override
  public void setupComponent() {

  // The module wraps this fragment; the three factories below draw the activity, the view and the
  // observable from it.
  BadgeModule module = new BadgeModule(this);
  AppComponent component = Usher.SingletonHolder.INSTANCE.component;
  // Fails fast when the app-wide component has not been set, before any dependency is requested.
  if (component == null) {
    throw new NullPointerException();
  }

  dagger.internal.Preconditions.checkBuilderRequirement(module, BadgeModule.class);
  dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
  // DoubleCheck memoizes each provider, so repeated get calls return the first instance it
  // created.
  javax.inject.Provider activityProvider
          = dagger.internal.DoubleCheck.provider(new AppServiceFactory(module));
  javax.inject.Provider chauffeurProvider
          = dagger.internal.DoubleCheck.provider(new BadgeCollectionViewFactory(module));
  javax.inject.Provider observableProvider
          = dagger.internal.DoubleCheck.provider(new SubjectProvider(module));

  ScanState scheduler = ((AppComponent) component).getSchedulers();
  dagger.internal.Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
  // One ScanState instance backs both state and tabState, so a write through either name is seen
  // through the other.
  this.state = scheduler;
  this.tabState = scheduler;

  Activity activity = (Activity) activityProvider.get();
  // The pager navigator is built from the activity the module supplies; ratingNavigator aliases
  // the same object.
  this.pagerAdapter = new RatingNavigator(activity);
  this.ratingNavigator = pagerAdapter;

  BadgeCollectionPresenter.BadgeCollectionView view = (BadgeCollectionPresenter.BadgeCollectionView) chauffeurProvider.get();
  NtpTimeVerifier timeVerifier = ((AppComponent) component).ntpTimeVerifier();
  dagger.internal.Preconditions.checkNotNull(timeVerifier, "Cannot return null from a non-@Nullable component method");
  VersionCheckUseCase versionCheckUseCase = ((AppComponent) component).versionCheckUseCase();
  dagger.internal.Preconditions.checkNotNull(versionCheckUseCase, "Cannot return null from a non-@Nullable component method");
  TaskExecutor taskExecutor0 = ((AppComponent) component).taskExecutor();
  dagger.internal.Preconditions.checkNotNull(taskExecutor0, "Cannot return null from a non-@Nullable component method");
  SchedulerHolder configMarker5 = component.configMarker();
  dagger.internal.Preconditions.checkNotNull(configMarker5, "Cannot return null from a non-@Nullable component method");

  io.reactivex.Observable observable = (io.reactivex.Observable) observableProvider.get();
  AppMarker token
          = ((AppComponent) component).appMarker();
  dagger.internal.Preconditions.checkNotNull(token, "Cannot return null from a non-@Nullable component method");
  Callback paymentCount
          = ((AppComponent) component).callback();
  dagger.internal.Preconditions.checkNotNull(paymentCount, "Cannot return null from a non-@Nullable component method");
  // Each use case below gets its own SortedItemLoader, so DeviceListUseCase and ListPageLoader
  // share no loader instance.
  SortedItemLoader sortedItemLoader = new SortedItemLoader(token, paymentCount);
  DeviceListUseCase deviceListUseCase = new DeviceListUseCase(
          taskExecutor0,
          configMarker5,
          observable,
          sortedItemLoader);

  BadgeListLoader2 badgePager = ((AppComponent) component).badgeListLoader();
  dagger.internal.Preconditions.checkNotNull(badgePager, "Cannot return null from a non-@Nullable component method");
  TaskExecutor taskExecutor
          = ((AppComponent) component).taskExecutor();
  dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
  SchedulerHolder config
          = ((AppComponent) component).configMarker();
  dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
  PageLoader data
          = ((AppComponent) component).pageLoader();
  dagger.internal.Preconditions.checkNotNull(data, "Cannot return null from a non-@Nullable component method");
  AppMarker store
          = ((AppComponent) component).appMarker();
  dagger.internal.Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
  Callback callback = ((AppComponent) component).callback();
  dagger.internal.Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
  SortedItemLoader sortedItem = new SortedItemLoader(
          store,
          callback);
  ListPageLoader listPageLoader = new ListPageLoader(
          taskExecutor,
          config,
          data,
          sortedItem);

  // The presenter gets the view, the time verifier, the version check and both loaders;
  // createPresenter hands out this instance.
  this.presenter = new BadgeCollectionPresenter(
          view, timeVerifier, versionCheckUseCase, deviceListUseCase, badgePager, listPageLoader);
  }

  // --- ViewPager
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * The page is recorded first, then the one-second refresh timer restarts so the newly shown card
   * is the one refreshed.
   */
  @Override public void onPageSelected(int i) {
    updateBadgeState(i);
    refreshBadges();
  }

  @Override public void onPageScrollStateChanged(int i) {
  }

  public final void updateBadgeState(int position) {
    ScanState state = this.state;
    // conditionAdapter must be set by the presenter before any page is selected, since its
    // conditions are read without a null check on the adapter.
    List<DefaultSettings> conditions = conditionAdapter.conditions;
    // Integer.MIN_VALUE when there is no condition for the position
    Integer orgId = conditions != null && conditions.size() > position
            ? ((BadgeIdOrgIdEntity) conditionAdapter.conditions.get(position)).orgId
            : Integer.MIN_VALUE;
    // With three conditions and position 1 the selection becomes (1, org id of condition 1); with
    // position 3 or a null list it becomes (3, Integer.MIN_VALUE).
    state.selection = new Pair2<>(position, orgId);
    // The presenter reads the selection back as selectedPage when it restores the page.
    state.selectedPage = state.selection;
  }

  /**
   * The presenter's name for updateBadgeState: records the page shown as the selection.
   */
  public final void onBadgeSelected(int position) {
    updateBadgeState(position);
  }

  /**
   * The presenter's name for refreshBadges.
   */
  public final void refreshViews() {
    refreshBadges();
  }

  /**
   * The pages are the badge cards nested in this fragment, so the adapter gets the child manager.
   */
  public androidx.fragment.app.FragmentManager getAdapterHost() {
    return getChildFragmentManager();
  }

  /*
   * Asks the current badge card only to refresh itself.
   */
  public final void restartRefreshTimer() {
    // Does nothing before the presenter has set conditionAdapter, or when the current page is not
    // a BadgeCardFragment.
    if (conditionAdapter != null) {
      androidx.fragment.app.Fragment item = conditionAdapter.currentItem;
      if (item instanceof BadgeCardFragment) {
        ((BadgeCardFragment) item).refreshSubject.onNext(DefaultInstanceHolder.INSTANCE);
      }
    }
  }

  /**
   * Returns null if setupComponent has not yet run.
   */
  @Override public BasePresenter createPresenter() {
    return presenter;
  }

  @Override public void hideProgress() {
    // Tabs are tied to the pager and page callbacks begin only from here, so page selections
    // before progress is hidden reach neither updateBadgeState nor refreshBadges.
    tabLayout.setupWithViewPager(viewPager);
    viewPager.addOnPageChangeListener(this);
  }

  /**
   * Needs at least one tab per badge, since getTabAt returns null past the tab count; each tab
   * shows the orgName of its badge's orgUi.
   */
  public void updateTabTitles(List<EnrollmentState> badges) {
    for (int index = 0; index < badges.size(); index++) {
      TabLayout.Tab newTab
              = tabLayout.getTabAt(index);
      UsherCodeConfig instance = (UsherCodeConfig) ((BadgeSnapshot) badges.get(index)).orgUi;
      newTab.setText(instance.orgName);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Resuming emits on the subject and also starts the delayed refresh of the current card.
    refreshSubject.onNext(DefaultInstanceHolder.INSTANCE);
    refreshBadges();
  }

  public final void refreshBadges() {
    if (pollingSubscription != null && !pollingSubscription.isDisposed()) {
      pollingSubscription.dispose();
    }
    // The completable finishes after one second on RxJava's computation scheduler and then calls
    // restartRefreshTimer on the main thread; two calls 300 ms apart leave only the second timer,
    // firing 1000 ms after it.
    pollingSubscription = io.reactivex.Completable.complete()
            .delay(1000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(this::restartRefreshTimer).subscribe();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Completing the subject ends its stream, and disposing the timer keeps restartRefreshTimer
    // from running after the view is gone.
    refreshSubject.onComplete();
    if (pollingSubscription != null) {
      pollingSubscription.dispose();
    }
  }

  /**
   * Holds the fragment so the factories created in setupComponent can derive the activity, view
   * and observable from it.
   */
  public static class BadgeModule {
    public final BadgeCollectionFragment fragment;

    public BadgeModule(BadgeCollectionFragment fragment) {
      this.fragment = fragment;
    }
  }
}
