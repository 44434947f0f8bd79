/*
 * Shows a single badge card and reacts to taps, pulls and login results. setupComponent builds
 * everything by hand from the app-wide component: a BadgePresenter that takes this fragment as its
 * view plus three use cases (badge loading, code display, lock handling), and an ActivityNavigator
 * that later receives activity results. It has to run before createPresenter, the card tap or
 * onLoggedIn, because each of them reads the presenter field it sets. onCreateView looks up the
 * views, mirrors them into the second field set the presenter uses and wires the card tap.
 * bindBadge paints a theme onto those views, and openBadgeDetail moves to the detail screen with a
 * shared-element transition.
 */
package app.usher;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.presenter.PresenterFragment;

import com.ralrerix.usher.BadgeDetailActivity;
import com.ralrerix.usher.BadgePresenter;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import app.usher.di.AppComponent;

public class BadgeCardFragment extends PresenterFragment implements BadgePresenter.BadgeView, SwipeRefreshLayout.OnRefreshListener, ActivityNavigator.ResultCallback {
    
    /**
     * Null until setupComponent runs; createPresenter, the card tap and onLoggedIn all call
     * through it.
     */
    public BadgePresenter presenter;
    /**
     * Built at the end of setupComponent and also stored as errorHandler; onActivityResult
     * forwards to it, so it has to exist before a result arrives.
     */
    public ActivityNavigator adapter;
    
    public SwipeRefreshLayout swipeRefresh;
    public ImageView backgroundImage;
    public ImageView orgIcon;
    public TextView badgeName;
    public ImageView profilePhoto;
    public TextView employeeName;
    public TextView employeeTitle;
    public ImageView adminIcon;
    public ImageView lockIcon;
    public TextView lockTitle;
    public TextView lockHint;
    public LinearLayout usherCodeLayout;
    public TextView usherCodeText;
    
    public CardView badgeCard;

    public int orgId;
    /**
     * openBadgeDetail does nothing while this is null; together with badgeId it is what the detail
     * intent carries.
     */
    public BaseConfigHolder configHolder;
    public int badgeId;

    /**
     * The presenter reaches the views above under these names; onCreateView sets them to the same
     * views.
     */
    public SwipeRefreshLayout refreshLayout;
    public ImageView avatarView;
    public TextView primaryTextView;
    public TextView secondaryTextView;
    public ImageView promptView;
    public TextView promptTitleView;
    public TextView promptHintView;
    public TextView footerTextView;
    public CardView cardContainer;
    public LinearLayout codeView;
    /**
     * The same ActivityNavigator instance as adapter, assigned right after it.
     */
    public ActivityNavigator errorHandler;

    /**
     * onRefresh pushes one marker value per pull; a PublishSubject delivers only to observers
     * subscribed at that moment, so a pull before any subscription is lost.
     */
    public final io.reactivex.subjects.PublishSubject<DefaultInstanceHolder> refreshSubject = io.reactivex.subjects.PublishSubject.create();

    @Override
    public void setupComponent() {
        // The builder only holds this fragment; the factories below take it to produce their
        // values.
        ComponentBuilder componentBuilder = new ComponentBuilder(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        // The app component has to exist before this fragment is set up; without it setup stops
        // here rather than inside a factory.
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(componentBuilder, ComponentBuilder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // DoubleCheck.provider caches the first value, so repeated get() calls on each of these
        // providers return one instance.
        Provider viewProvider = DoubleCheck.provider(new BadgeViewFactory(componentBuilder));
        Provider schedulerProvider = DoubleCheck.provider(new SchedulerFactory(componentBuilder));
        Provider activityProvider = DoubleCheck.provider(new BadgeCardActivityFactory(componentBuilder));
        Provider callbackProvider = DoubleCheck.provider(new ResultCallbackFactory(componentBuilder));
        Provider hostActivityProvider = DoubleCheck.provider(new HostActivityFactory(componentBuilder));
        BadgePresenter.BadgeView view = (BadgePresenter.BadgeView) viewProvider.get();
        AppComponent appComponent = component;
        ThreadExecutor badgeExecutor = appComponent.threadExecutor();
        // checkNotNull throws a NullPointerException with this message if the component hands back
        // null.
        dagger.internal.Preconditions.checkNotNull(badgeExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder badgeThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(badgeThread, "Cannot return null from a non-@Nullable component method");
        ItemOutcomeUseCase badgeDataRepository = appComponent.itemOutcomeUseCase();
        dagger.internal.Preconditions.checkNotNull(badgeDataRepository, "Cannot return null from a non-@Nullable component method");
        // Each use case gets a fresh mapper of its own; only the executor, result thread and
        // repository come from the component.
        ActionValidator badgeMapper = new ActionValidator();
        CloudInstanceFetcher loadBadgeUseCase = new CloudInstanceFetcher(badgeExecutor, badgeThread, badgeDataRepository, badgeMapper);
        ThreadExecutor codeExecutor = appComponent.threadExecutor();
        dagger.internal.Preconditions.checkNotNull(codeExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder codeThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(codeThread, "Cannot return null from a non-@Nullable component method");
        // The Observable from this provider is passed straight into the code use case below.
        io.reactivex.Observable scheduler = (io.reactivex.Observable) schedulerProvider.get();
        ThreadExecutor cacheExecutor = appComponent.threadExecutor();
        dagger.internal.Preconditions.checkNotNull(cacheExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder cacheThread = appComponent.postExecutionThread();
        dagger.internal.Preconditions.checkNotNull(cacheThread, "Cannot return null from a non-@Nullable component method");
        ItemOutcomeUseCase cacheRepository = appComponent.itemOutcomeUseCase();
        dagger.internal.Preconditions.checkNotNull(cacheRepository, "Cannot return null from a non-@Nullable component method");
        // Built only to feed CombinedAuthSource as its cached-lookup source.
        FetchPagedUseCase badgeCacheUseCase = new FetchPagedUseCase(cacheExecutor, cacheThread, cacheRepository);
        DataStreamLoader codeSource = appComponent.createDataStreamLoader();
        dagger.internal.Preconditions.checkNotNull(codeSource, "Cannot return null from a non-@Nullable component method");
        ModelMapper codeMapper = new ModelMapper();
        // Argument order matters: executor, result thread, the observable, the cache use case, the
        // stream loader, then the mapper.
        CombinedAuthSource usherCodeUseCase = new CombinedAuthSource(codeExecutor, codeThread, scheduler, badgeCacheUseCase, codeSource, codeMapper);
        // These lock dependencies come partly through provider fields and are not checked one by
        // one; only the assembled BadgeCodeGenerator is checked below.
        Callback4 userSession = appComponent.getHttpClient();
        ThreadExecutor lockExecutor = appComponent.threadExecutorProvider.get();
        SchedulerHolder lockThread = appComponent.postExecutionThreadProvider.get();
        DeviceItemLookup orgSettingsRepository = appComponent.deviceItemLookup();
        DataStreamLoader lockCodeSource = appComponent.createDataStreamLoader();
        UsherCodeSource2 authenticationService = appComponent.createUsherCodeSource();
        BadgeCodeGenerator badgeLockUseCase = new BadgeCodeGenerator(userSession, lockExecutor, lockThread, orgSettingsRepository, lockCodeSource, authenticationService);
        dagger.internal.Preconditions.checkNotNull(badgeLockUseCase, "Cannot return null from a non-@Nullable component method");
        // The presenter takes the view first, then the loading, code and lock use cases in that
        // order.
        presenter = new BadgePresenter(view, loadBadgeUseCase, usherCodeUseCase, badgeLockUseCase);
        Activity activity = (Activity) activityProvider.get();
        ActivityNavigator.ResultCallback callback = (ActivityNavigator.ResultCallback) callbackProvider.get();
        androidx.fragment.app.Fragment hostActivity = (androidx.fragment.app.Fragment) hostActivityProvider.get();
        // The navigator gets the host activity, the result callback and a fragment to start
        // activities from and report back to.
        adapter = new ActivityNavigator(activity, callback, hostActivity);
        errorHandler = adapter;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns whatever setupComponent stored, so this is null if setup has not run yet.
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutRes.fragment_badge_card, container, false);

        swipeRefresh = view.findViewById(ViewIds.swipe_refresh_layout);
        backgroundImage = view.findViewById(ViewIds.iv_badge_background);
        orgIcon = view.findViewById(ViewIds.iv_org_icon);
        badgeName = view.findViewById(ViewIds.tv_badge_name);
        profilePhoto = view.findViewById(ViewIds.iv_profile_photo);
        employeeName = view.findViewById(ViewIds.tv_employee_name);
        employeeTitle = view.findViewById(ViewIds.tv_employee_title);
        adminIcon = view.findViewById(ViewIds.iv_admin_icon);
        lockHint = view.findViewById(ViewIds.tv_lock_text_hint);
        lockIcon = view.findViewById(ViewIds.iv_lock_icon);
        lockTitle = view.findViewById(ViewIds.tv_lock_text_title);
        usherCodeLayout = view.findViewById(ViewIds.ll_usher_code);
        usherCodeText = view.findViewById(ViewIds.tv_usher_code_or_totp_code);
        // Each alias points to the same object, so a change made through either name shows in the
        // one view.
        refreshLayout = swipeRefresh;
        avatarView = profilePhoto;
        primaryTextView = employeeName;
        secondaryTextView = employeeTitle;
        promptView = lockIcon;
        promptTitleView = lockTitle;
        promptHintView = lockHint;
        footerTextView = usherCodeText;

        badgeCard = (CardView) view.findViewById(ViewIds.cv_badge);
        cardContainer = badgeCard;
        codeView = usherCodeLayout;
        // A layout without the card view leaves the fragment without tap handling instead of
        // failing.
        if (badgeCard != null) {
            badgeCard.setOnClickListener(view1 -> {

                // The lock icon's visibility stands in for the locked state: when it is visible
                // the tap asks the presenter to load the badge again, otherwise the detail screen
                // opens.
                if (lockIcon.getVisibility() == View.VISIBLE) {
                    presenter.loadBadge();
                } else {
                    openBadgeDetail();
                    // then disable the badge card clickable.
                    if (badgeCard != null) {
                        // With the card no longer clickable, a quick second tap cannot start
                        // another detail activity while the first one opens.
                        badgeCard.setClickable(false);
                    }
                }
            });
        }

        return view;
    }

    /**
     * The two ids go into the arguments bundle under "extra_badge_id" and "extra_org_id", which
     * the framework keeps when it recreates the fragment.
     */
    public static BadgeCardFragment newInstance(int badgeId, int orgId) {
        Bundle args = new Bundle();
        args.putInt("extra_badge_id", badgeId);
        args.putInt("extra_org_id", orgId);
        BadgeCardFragment fragment = new BadgeCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the request and result codes reach the navigator; the returned Intent is dropped here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //pass all onActivityResult result to activityNavigator
        adapter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onRefresh() {
        // Each pull emits the shared singleton, so subscribers react to the event itself and not
        // to any value.
        refreshSubject.onNext(DefaultInstanceHolder.INSTANCE);
    }

    @Override
    public void hideProgress() {
        // The null check covers a call that arrives before onCreateView; the listener is
        // registered but the gesture stays switched off.
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this);
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onLoggedIn() {
        //start badge loading after user logged in
        presenter.loadBadge();
    }

    /**
     * A cancelled login leaves the card as it is.
     */
    @Override
    public void onCancelled() {
    }

    public void hideUsherCode() {
        // GONE also frees the layout space, unlike the INVISIBLE used for the org icon below.
        usherCodeLayout.setVisibility(View.GONE);
    }

    public void bindBadge(LocationConfig badgeTheme) {
        // The cast throws ClassCastException for any other LocationConfig subtype.
        UsherCodeConfig badge = (UsherCodeConfig) badgeTheme;
        String backgroundImageUrl = badge.sixthText;
        String backgroundImageAuth = badge.seventhText;
        // An image background needs both the URL (sixthText) and the key (seventhText) to be
        // non-blank after trimming, so a value of " " counts as missing.
        if (backgroundImageUrl == null || backgroundImageAuth == null || backgroundImageUrl.trim().equals("") || backgroundImageAuth.trim().equals("")) {
            // Fallback: a solid colour from eighthText, with the gradient drawable on top when
            // showGradient is set and no image otherwise; with no colour either, only a log entry
            // is written and the view keeps what it had.
            if (!TextUtils.isEmpty(badge.eighthText)) {
                backgroundImage.setBackgroundColor(AppHelper.parseColor(badge.eighthText));
                if (badge.showGradient)
                    backgroundImage.setImageResource(DrawableRes.gradient_overlay);
                else
                    backgroundImage.setImageDrawable(null);
            } else {
                timber.log.Timber.e("Warning : No badge background info detected.", new Object[0]);
            }
        } else {
            // The catch only covers errors thrown while the request is being built, because Glide
            // loads asynchronously.
            try {
                // seventhText becomes the cache signature, so the same URL with a new key, say "a"
                // then "b", is fetched again instead of being served from the cache.
                com.bumptech.glide.Glide.with(this).applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.signatureOf(new com.bumptech.glide.signature.ObjectKey(backgroundImageAuth)))
                        .load(backgroundImageUrl).into(backgroundImage);
            } catch (Exception ex) { timber.log.Timber.w(ex); };
        }

        String orgIconUrl = badge.thirdText;
        String logoLogo = badge.secondText;
        // Here the roles flip: secondText is the URL that gets loaded and thirdText is the cache
        // signature; if either is blank the icon turns INVISIBLE and keeps its place in the
        // layout.
        if (logoLogo == null || orgIconUrl == null
                || logoLogo.trim().equals("")
                || orgIconUrl.trim().equals("")) {
            orgIcon.setVisibility(View.INVISIBLE);
        } else {
            orgIcon.setVisibility(View.VISIBLE);
            try {
                com.bumptech.glide.Glide.with(this).applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.signatureOf(new com.bumptech.glide.signature.ObjectKey(orgIconUrl)))
                        .load(logoLogo).into(orgIcon);
            } catch (Exception ex) { timber.log.Timber.w(ex); };
        }

        badgeName.setText(badge.fourthText);
        // One colour parsed from fifthText tints the badge name, the employee name and the code
        // text; the title keeps its layout colour.
        int overlayColor = AppHelper.parseColor(badge.fifthText);
        badgeName.setTextColor(overlayColor);
        employeeName.setTextColor(overlayColor);
        usherCodeText.setTextColor(overlayColor);
    }

    public void openBadgeDetail() {
        // Without a config holder the tap opens nothing.
        if (configHolder != null) {
            Intent intent = BadgeDetailActivity.createIntent(getActivity(), badgeId, configHolder);
            int sdkVersion = Build.VERSION.SDK_INT;
            // The transition names are the keys Android matches against views with the same names
            // in the activity being started.
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                    Pair.create((View) profilePhoto, "IV_PROFILE_PHOTO"),
                    Pair.create(employeeName, "TV_EMPLOYEE_NAME"),
                    Pair.create(employeeTitle, "TV_EMPLOYEE_TITLE"));
            startActivity(intent, activityOptions.toBundle());
        }
    }

    /**
     * Carries the fragment into the factories used in setupComponent.
     */
    public static class ComponentBuilder {
        public final BadgeCardFragment fragment;

        public ComponentBuilder(BadgeCardFragment fragment) {
            this.fragment = fragment;
        }
    }

}
