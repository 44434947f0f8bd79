/*
 * Runs the settings screen. setupComponent takes the app-wide component and builds the presenter
 * with its chain of use cases, and bindViews finds the views and wires the click and long-click
 * handlers. hideProgress then fills in the version, hooks the confirmation switch to the presenter
 * and shows or hides the restricted rows. hideProgress and showHeader read views set by bindViews,
 * and hideProgress also reads config set by setupComponent, so both must run first. onAttach turns
 * the optional callback into the listener for the presenter's counts, and the manage-server result
 * returns through onActivityResult.
 */
package app.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.ralrerix.usher.AppInternalConfig;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.UsherSettingsPresenter;
import com.ralrerix.usher.feature.server.SwitchServerActivity;
import com.lordadex.wood.LeafListActivity;

import java.util.Locale;

import javax.inject.Provider;

import app.usher.presenter.LayoutBaseFragment;
import app.usher.resources.R;
import app.usher.di.AppComponent;
import app.usher.core.InboxLoader;

public class SettingsFragment extends LayoutBaseFragment implements UsherSettingsPresenter.SettingsView {
  /**
   * Set only in setupComponent. createPresenter and getSettingsPresenter return null until that
   * has run.
   */
  public UsherSettingsPresenter presenter;

  /**
   * Taken from the app component in setupComponent. hideProgress reads the version name and build
   * number from it, and onPrivacyPolicyClick reads the policy URL.
   */
  public AppInternalConfig config;

  /**
   * Holds isDebugEnabled from the app component. When true, hideProgress hides the divider, the
   * debug row and the FAQ row; when false, it shows them.
   */
  public boolean isRestricted;

  /**
   * hideProgress attaches a listener here that passes each checked change to the presenter's
   * setWindowConfirmationEnabled.
   */
  public SwitchCompat windowConfirmSwitch;

  public TextView provisionBadgeCountView;

  public LinearLayout manageDebugRow;

  public LinearLayout faqRow;

  /**
   * Nothing in this class assigns it. It must be set before onAttach runs, or the listener stays
   * null.
   */
  public SettingsCallback callback;

  public TextView serverNameView;

  public TextView badgeCountView;

  public View phoneNumberRow;

  /**
   * onPhoneNumberClick reads its text as the number to dial.
   */
  public TextView dialNumberView;

  public TextView phoneNumberLabelView;

  public TextView feedbackLabelView;

  public TextView reportProblemView;

  /**
   * hideProgress writes the version label here, and bindViews gives it a long-click handler.
   */
  public TextView versionView;

  public View manageBadgeRow;

  public View dividerView;

  /**
   * The presenter reaches the views above under these names; bindViews sets them to the same
   * views.
   */
  public View manageBadgeView;

  public SwitchCompat featureSwitch;

  public View contactLayout;

  public TextView contactValueView;

  public TextView contactLabelView;

  public TextView feedbackView;

  public TextView pendingCountView;

  /**
   * The presenter reports its counts here; onAttach hands them on to callback.
   */
  public Listener listener;

  /**
   * The base fragment inflates this layout. Every id looked up in bindViews must exist in it, or
   * findViewById returns null and the following setOnClickListener throws.
   */
  @Override
  public int getLayoutResId() {
    return R.layout.fragment_usher_settings;
  }

  /**
   * Request code 1 is the one onManageServerClick sends. Only a RESULT_OK answer restarts
   * UsherActivity; cancels and any other request code are ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        startActivity(UsherActivity.createIntent(getActivity()), null);
      }
    }
  }

  public final void onManageServerClick(View btn) {
    // Passes false and null to SwitchServerActivity.createIntent. Code 1 ties the result back to
    // onActivityResult.
    Intent intent = SwitchServerActivity.createIntent(getActivity(), false, null);
    startActivityForResult(intent, 1, null);
  }

  public final void onPhoneNumberClick(View btn) {
    // ACTION_DIAL opens the dialer with the number filled in and does not place the call. For
    // example, text 1234 becomes tel:1234.
    final Intent intent = new Intent(
      Intent.ACTION_DIAL,
      Uri.parse("tel:" + dialNumberView.getText()));
    startActivity(intent, null);
  }

  public final boolean onLeafListClick(View btn) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    final Context context = requireContext();
    final Intent intent = new Intent(context, LeafListActivity.class);
    startActivity(intent, null);
    // Returns true in every case.
    return true;
  }

  public final void onPrivacyPolicyClick(View btn) {
    // The policy URL is parsed as is and sent to whichever app handles ACTION_VIEW. If none is
    // installed, startActivity throws ActivityNotFoundException.
    final String privacyUrl = config.urlPrivacyPolicy();
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(privacyUrl));
    startActivity(intent, null);
  }

  /**
   * Resolves the string resource with the English locale.
   */
  public final String getEnglishString(int id) {
    // Copies the current configuration so changing its locale leaves the fragment's own resources
    // untouched. getContext returns null once detached, which would throw here.
    Configuration configuration = new Configuration(getContext().getResources().getConfiguration());
    configuration.setLocale(new Locale("en"));
    // The derived context resolves the id against English resources, so the same id gives the
    // English text whatever the device language is.
    return getContext().createConfigurationContext(configuration).getResources().getString(id);
  }

  public final boolean onHelpClick(View button) {
    startActivity(com.ralrerix.usher.FaqActivity.createIntent(getActivity()), null);
    return true;
  }

  @Override
  public void setupComponent() {
    final SettingsModule settingsModule = new SettingsModule(this);
    final AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    // setupComponent cannot go on without the app-wide component, so a missing one fails here with
    // NullPointerException.
    if (appComponent == null) {
      throw new NullPointerException();
    }
    // checkBuilderRequirement throws IllegalStateException if the module or the component is null.
    dagger.internal.Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
    dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    // DoubleCheck makes the first get create the view and later gets return the same one. It is
    // called once here.
    final Provider viewProvider = dagger.internal.DoubleCheck.provider(new SettingsViewFactory(settingsModule));
    final AppInternalConfig internalConfig = appComponent.getInternalConfig();
    dagger.internal.Preconditions.checkNotNull(internalConfig, "Cannot return null from a non-@Nullable component method");
    config = internalConfig;
    // The factory's result is cast to the view type the presenter needs, and a different type
    // throws ClassCastException.
    final UsherSettingsPresenter.SettingsView settingsView =
      (UsherSettingsPresenter.SettingsView) viewProvider.get();

    final TaskExecutor stateHolder = appComponent.getStateHolder();
    dagger.internal.Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    final SchedulerHolder requestHandler = appComponent.getRequestHandler();
    dagger.internal.Preconditions.checkNotNull(requestHandler, "Cannot return null from a non-@Nullable component method");
    final CachedResult cachedResult = appComponent.getCachedResult();
    dagger.internal.Preconditions.checkNotNull(cachedResult, "Cannot return null from a non-@Nullable component method");
    // Upload task built from its own executor, scheduler holder and cached result. It goes
    // straight to the presenter.
    final PermissionUploadTask permissionUploadTask =
      new PermissionUploadTask(stateHolder, requestHandler, cachedResult);

    final TaskExecutor stateHolder1 = appComponent.getStateHolder();
    dagger.internal.Preconditions.checkNotNull(stateHolder1, "Cannot return null from a non-@Nullable component method");
    final SchedulerHolder requestHandler1 = appComponent.getRequestHandler();
    dagger.internal.Preconditions.checkNotNull(requestHandler1, "Cannot return null from a non-@Nullable component method");
    final AppMarker statusStore = appComponent.getStatusStore();
    dagger.internal.Preconditions.checkNotNull(statusStore, "Cannot return null from a non-@Nullable component method");
    final AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
    dagger.internal.Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
    final Callback deviceInfo = appComponent.getDeviceInfo();
    dagger.internal.Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    // Server count loader built from the status store, analytics tracker and device info. The
    // presenter gets it directly.
    final ServerCountLoader serverCountLoader = new ServerCountLoader(
      stateHolder1, requestHandler1, statusStore, analyticsTracker, deviceInfo);

    final TaskExecutor stateHolder2 = appComponent.getStateHolder();
    dagger.internal.Preconditions.checkNotNull(stateHolder2, "Cannot return null from a non-@Nullable component method");
    final SchedulerHolder requestHandler2 = appComponent.getRequestHandler();
    dagger.internal.Preconditions.checkNotNull(requestHandler2, "Cannot return null from a non-@Nullable component method");
    final CachedResult cachedResult1 = appComponent.getCachedResult();
    dagger.internal.Preconditions.checkNotNull(cachedResult1, "Cannot return null from a non-@Nullable component method");

    final TaskExecutor stateHolder3 = appComponent.getStateHolder();
    dagger.internal.Preconditions.checkNotNull(stateHolder3, "Cannot return null from a non-@Nullable component method");
    final SchedulerHolder requestHandler3 = appComponent.getRequestHandler();
    dagger.internal.Preconditions.checkNotNull(requestHandler3, "Cannot return null from a non-@Nullable component method");
    final AnalyticsTracker analyticsTracker1 = appComponent.getAnalyticsTracker();
    dagger.internal.Preconditions.checkNotNull(analyticsTracker1, "Cannot return null from a non-@Nullable component method");
    // Usage loader for snapshotUseCase. It uses stateHolder3 and requestHandler3, while
    // stateHolder2 and requestHandler2 go to snapshotUseCase itself.
    final DeviceUsageLoader deviceUsageLoader =
      new DeviceUsageLoader(stateHolder3, requestHandler3, analyticsTracker1);

    final AppMarker statusStore1 = appComponent.getStatusStore();
    dagger.internal.Preconditions.checkNotNull(statusStore1, "Cannot return null from a non-@Nullable component method");
    final Callback deviceInfo1 = appComponent.getDeviceInfo();
    dagger.internal.Preconditions.checkNotNull(deviceInfo1, "Cannot return null from a non-@Nullable component method");
    // First of two SortedItemLoader instances built from separate getter calls. This one goes to
    // snapshotUseCase, and sortedItemLoader1 goes to enrollmentStateUseCase.
    final SortedItemLoader sortedItemLoader = new SortedItemLoader(statusStore1, deviceInfo1);

    final TaskExecutor stateHolder4 = appComponent.getStateHolder();
    dagger.internal.Preconditions.checkNotNull(stateHolder4, "Cannot return null from a non-@Nullable component method");
    final SchedulerHolder requestHandler4 = appComponent.getRequestHandler();
    dagger.internal.Preconditions.checkNotNull(requestHandler4, "Cannot return null from a non-@Nullable component method");
    final InboxLoader locationRepo = appComponent.inboxRepository();
    dagger.internal.Preconditions.checkNotNull(locationRepo, "Cannot return null from a non-@Nullable component method");
    // Built on the inbox repository from the component.
    final ListSizePresenter listSizePresenter =
      new ListSizePresenter(stateHolder4, requestHandler4, locationRepo);

    final TaskExecutor stateHolder5 = appComponent.getStateHolder();
    dagger.internal.Preconditions.checkNotNull(stateHolder5, "Cannot return null from a non-@Nullable component method");
    final SchedulerHolder requestHandler5 = appComponent.getRequestHandler();
    dagger.internal.Preconditions.checkNotNull(requestHandler5, "Cannot return null from a non-@Nullable component method");
    final ProfileManager profileManager = appComponent.createProfileManager();
    dagger.internal.Preconditions.checkNotNull(profileManager, "Cannot return null from a non-@Nullable component method");
    final AppMarker statusStore2 = appComponent.getStatusStore();
    dagger.internal.Preconditions.checkNotNull(statusStore2, "Cannot return null from a non-@Nullable component method");
    final Callback deviceInfo2 = appComponent.getDeviceInfo();
    dagger.internal.Preconditions.checkNotNull(deviceInfo2, "Cannot return null from a non-@Nullable component method");
    final SortedItemLoader sortedItemLoader1 = new SortedItemLoader(statusStore2, deviceInfo2);
    final TaskExecutor stateHolder6 = appComponent.getStateHolder();
    dagger.internal.Preconditions.checkNotNull(stateHolder6, "Cannot return null from a non-@Nullable component method");
    final SchedulerHolder requestHandler6 = appComponent.getRequestHandler();
    dagger.internal.Preconditions.checkNotNull(requestHandler6, "Cannot return null from a non-@Nullable component method");
    final PageLoader router = appComponent.pageLoader();
    dagger.internal.Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable component method");
    // Built on the page loader. It is handed only to enrollmentStateUseCase.
    final PermissionStatusTask permissionStatusTask =
      new PermissionStatusTask(stateHolder6, requestHandler6, router);
    // Combines the profile manager, the second sorted loader and the permission status task.
    // snapshotUseCase takes it as its last argument.
    final EnrollmentStateUseCase enrollmentStateUseCase = new EnrollmentStateUseCase(
      stateHolder5, requestHandler5, profileManager, sortedItemLoader1, permissionStatusTask);

    // Gathers the usage, sorted-item, list-size and enrollment pieces into one use case, which is
    // the presenter's fourth argument.
    final SnapshotUseCase snapshotUseCase = new SnapshotUseCase(
      stateHolder2, requestHandler2, cachedResult1, deviceUsageLoader, sortedItemLoader,
      listSizePresenter, enrollmentStateUseCase);
    presenter = new UsherSettingsPresenter(
      settingsView, permissionUploadTask, serverCountLoader, snapshotUseCase);
    // Read after the presenter is built. hideProgress uses it to choose the rows' visibility.
    isRestricted = appComponent.isDebugEnabled();
  }

  @Override
  public BasePresenter createPresenter() {
    return presenter;
  }

  @Override
  public void bindViews(View view) {
    serverNameView = view.findViewById(R.id.tv_server_name);
    badgeCountView = view.findViewById(R.id.tv_badge_number);
    phoneNumberRow = view.findViewById(R.id.ll_phone_number);
    dialNumberView = view.findViewById(R.id.tv_dial_number);
    phoneNumberLabelView = view.findViewById(R.id.tv_phone_number_label);
    feedbackLabelView = view.findViewById(R.id.tv_feedback_label);
    reportProblemView = view.findViewById(R.id.tv_report_problem);
    versionView = view.findViewById(R.id.tv_version);
    manageBadgeRow = view.findViewById(R.id.ll_manage_badge);
    windowConfirmSwitch = view.findViewById(R.id.switch_window_confirm);
    provisionBadgeCountView = view.findViewById(R.id.tv_provision_badge_count);
    manageDebugRow = view.findViewById(R.id.ll_manage_debug);
    dividerView = view.findViewById(R.id.divider6);
    faqRow = view.findViewById(R.id.ll_faq);
    // The aliases must be set after the lookups above, or they would copy nulls.
    manageBadgeView = manageBadgeRow;
    featureSwitch = windowConfirmSwitch;
    contactLayout = phoneNumberRow;
    contactValueView = dialNumberView;
    contactLabelView = phoneNumberLabelView;
    feedbackView = feedbackLabelView;
    pendingCountView = provisionBadgeCountView;
    view.findViewById(R.id.ll_badge_recovery).setOnClickListener(new BadgeRecoveryClickListener(this));
    view.findViewById(R.id.ll_manage_badge).setOnClickListener(new BadgeManagementClickListener(this));
    view.findViewById(R.id.tv_privacy_policy).setOnClickListener(this::onPrivacyPolicyClick);
    view.findViewById(R.id.ll_passcode).setOnClickListener(new ManagePasscodeClickListener(this));
    view.findViewById(R.id.ll_window_confirmation).setOnClickListener(new EditToggleClickListener(this));
    view.findViewById(R.id.ll_manage_device).setOnClickListener(new ManageDeviceClickListener(this));
    view.findViewById(R.id.ll_manage_server).setOnClickListener(this::onManageServerClick);
    view.findViewById(R.id.ll_send_feedback).setOnClickListener(new FeedbackClickListener(this));
    view.findViewById(R.id.ll_report_problem).setOnClickListener(new ReportProblemClickListener(this));
    view.findViewById(R.id.ll_phone_number).setOnClickListener(this::onPhoneNumberClick);
    view.findViewById(R.id.ll_faq).setOnClickListener(new FaqClickListener(this));
    view.findViewById(R.id.ll_debug_settings).setOnClickListener(new DebugSettingsClickListener(this));
    view.findViewById(R.id.tv_privacy_policy).setOnLongClickListener(new BadgeLongClickListener(this));
    view.findViewById(R.id.tv_version).setOnLongClickListener(new DeviceLongClickListener(this));
    view.findViewById(R.id.tv_contact_us).setOnLongClickListener(new LongClickListener(this));
  }

  @Override
  public void hideProgress() {
    final String version = "v" + config.appVersionName() + " (" + config.buildNumber() + ")";
    versionView.setText(version);
    windowConfirmSwitch.setOnCheckedChangeListener((button, isChecked) -> {
      getSettingsPresenter().setWindowConfirmationEnabled(isChecked);
    });
    // All three rows follow isRestricted together: GONE when it is true, VISIBLE when false.
    dividerView.setVisibility(isRestricted ? View.GONE : View.VISIBLE);
    manageDebugRow.setVisibility(isRestricted ? View.GONE : View.VISIBLE);
    faqRow.setVisibility(isRestricted ? View.GONE : View.VISIBLE);
  }

  /**
   * The pending count goes to callback.onOptionCleared (the settings tab) and the notification
   * count to callback.onOptionSelected (the inbox tab). With no callback there is no listener.
   */
  @Override
  public void onAttach(Context context) {
    // Built before super.onAttach so the listener is in place by the time the base class continues
    // attaching. A later change to callback is not picked up until the next attach.
    listener = callback == null ? null : new Listener() {
      @Override
      public void onPendingCountChanged(int pendingCount) {
        callback.onOptionCleared(pendingCount);
      }

      @Override
      public void onNotificationCountChanged(int notificationCount) {
        callback.onOptionSelected(notificationCount);
      }
    };
    super.onAttach(context);
  }

  /**
   * The presenter's name for showHeader: the badge count and the server name.
   */
  public void showOrganization(int badgeCount, String serverName) {
    showHeader(badgeCount, serverName);
  }

  /**
   * Returns the same object as createPresenter, but typed as the settings presenter so
   * hideProgress can call setWindowConfirmationEnabled.
   */
  public UsherSettingsPresenter getSettingsPresenter() {
    return presenter;
  }

  public final boolean onSoftwareNoticeClick(View view) {
    final Intent intent = new Intent(getActivity(), OssLicensesMenuActivity.class);
    // Passes the localized software notice title under the title extra for the licenses screen.
    intent.putExtra("title", getString(R.string.software_notice));
    startActivity(intent, null);
    return true;
  }

  public void showHeader(int badgeCount, String serverName) {
    // TextUtils.isEmpty covers both null and an empty name, and either shows the unknown label
    // instead.
    serverNameView.setText(
      TextUtils.isEmpty(serverName) ? getString(R.string.unknown) : serverName);
    // Formats the count into badge_count_string, so a badgeCount of 3 fills that string's
    // placeholder with 3.
    badgeCountView.setText(
      getContext().getResources()
        .getString(R.string.badge_count_string, badgeCount));
  }

  /**
   * Holds this fragment so SettingsViewFactory, which setupComponent builds from it, can supply
   * the view.
   */
  public static class SettingsModule {
    public final SettingsFragment fragment;

    public SettingsModule(SettingsFragment fragment) {
      this.fragment = fragment;
    }
  }

  /**
   * The counts the presenter reports after each resume.
   */
  public interface Listener {
    void onPendingCountChanged(int pendingCount);

    void onNotificationCountChanged(int notificationCount);
  }

  /**
   * onAttach sends the pending count to onOptionCleared and the notification count to
   * onOptionSelected. Each int argument carries a count.
   */
  public interface SettingsCallback {
    void onOptionSelected(int type);

    void onOptionCleared(int type);
  }
}
