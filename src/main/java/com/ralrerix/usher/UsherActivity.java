/*
 * Hosts the main tabbed screen and routes launch intents to pop-up or follow-up screens. onCreate
 * wires the presenter and its use cases from the app component, then reads the launch intent into
 * pendingTarget and, if one was found, opens it after a short delay. onNewIntent reads the new
 * intent and opens its target at once. When the presenter calls hideProgress, setupTabs builds the
 * bottom navigation and the pager from the tab flags in appConfig. The badge and
 * content-description updates find the inbox and settings tabs by counting back from the last tab,
 * so they rely on the order that setupTabs adds tabs in.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ralrerix.usher.presentation.scanner.ScannerActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import dagger.internal.Preconditions;

import app.inbox.InboxFragment;
import app.tabs.TabPagerAdapter;
import app.usher.AccountRepository;
import app.usher.di.AppComponent;
import app.usher.BadgeCollectionFragment;
import app.usher.BadgeRepository;
import app.usher.BadgeUseCase;
import app.usher.DeviceRepository;
import app.usher.ErrorCodeException;
import app.usher.FavoriteKeysFragment;
import app.usher.InboxEntity;
import app.usher.KeyRepository;
import app.usher.KeyUseCase;
import app.usher.NotificationPayload;
import app.usher.NotificationPayloadImpl;
import app.usher.NotificationRepository;
import app.usher.NotificationUseCase;
import app.usher.PreferenceRepository;
import app.usher.PushNotificationModel;
import app.usher.SessionRepository;
import app.usher.SettingsFragment;
import app.usher.UserRepository;
import app.usher.UsherParam;
import app.usher.UsherViewProvider;
import app.usher.text.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class UsherActivity extends AppCompatActivity implements UsherPresenter.UsherView, SettingsFragment.SettingsCallback, InboxFragment.PageChangeListener {
	public ViewPager viewPager;
	public AHBottomNavigation bottomNavigation;
	/**
	 * Created only when onCreate finds a pending target; onDestroy clears its queued callbacks so
	 * the delayed open cannot run after the activity is gone.
	 */
	public Handler handler;

	/**
	 * Set once onNewIntent has run; onActivityResult reads it to decide whether closing a
	 * push-notification pop-up also finishes this activity.
	 */
	public boolean fromNewIntent;
	/**
	 * When true, setupTabs starts on the second tab instead of the first.
	 */
	public boolean startOnShortcut;

	/**
	 * Set by handleIntent and read by openPendingTarget; null means there is nothing to open.
	 */
	public UsherActivity.NavigationTarget pendingTarget;
	/**
	 * Unread count shown on the settings tab, stored by onOptionCleared and drawn by
	 * updateSettingsBadge.
	 */
	public int settingsBadgeCount;
	public AppInternalConfig appConfig;
	public UsherPresenter presenter;

	/**
	 * A deep-link extra takes precedence over the payload extra. Within the payload, a push
	 * notification takes precedence over an inbox entity. A payload that is missing, unparsable or
	 * has neither field clears pendingTarget.
	 */
	public final void handleIntent(Intent intent) {
		// Check for Push Notifications
		boolean isHavingDeepLink = intent.hasExtra("extra_deep_link") || intent
				.hasExtra("extra_param");

		if (isHavingDeepLink) {
			// If Tasks Launch Flag is True
			if (isLaunchedFromHistory(intent)) {
				return;
			}

			String deepLink = intent.getStringExtra("extra_deep_link");
			if (deepLink != null) {
				UsherActivity.NavigationTarget.NavigationTargetBuilder builder = new UsherParam.UsherParamBuilder();
				builder.setType(TYPE_DEEP_LINK);
				builder.setValue(deepLink);
				pendingTarget = builder.build();
			}
			else {
				// Get the Payload since the deep link is null
				String data = intent.getStringExtra("extra_param");
				// The cast below assumes parse returns a NotificationPayloadImpl whenever it
				// returns non-null.
				NotificationPayload payload = data == null ? null : NotificationPayload.parse(data);

				if (payload == null) {
					pendingTarget = null;
					return;
				}

				NotificationPayloadImpl payloadData = (NotificationPayloadImpl) payload;
				if (payloadData.pushNotification != null) {
					String json = PushNotificationModel.serialize(payloadData.pushNotification);
					UsherActivity.NavigationTarget.NavigationTargetBuilder builder = new UsherParam.UsherParamBuilder();
					builder.setType(TYPE_PUSH_NOTIFICATION);
					builder.setValue(json);
					pendingTarget = builder.build();
				}
				else if (payloadData.inboxEntity != null) {
					String propData = InboxEntity.serialize(payloadData.inboxEntity);
					UsherActivity.NavigationTarget.NavigationTargetBuilder builder = new UsherParam.UsherParamBuilder();
					builder.setType(TYPE_ENTITY);
					builder.setValue(propData);
					pendingTarget = builder.build();
				}
				else {
					pendingTarget = null;
				}
			}
		}
		else {
			// check for short cuts
			String scheme = intent.getDataString();
			// Compares the whole data string against the shortcut value, not just a scheme prefix.
			if ("short_cut_id_key".equals(scheme)) {
				startOnShortcut = true;
			}
		}
	}

	public boolean isLaunchedFromHistory(Intent intent) {
		// True only when the launched-from-history bit is set, whatever other flags the intent
		// carries.
		return (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent
				.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
	}

	public static Intent createIntent(Activity context) {
		Intent intent = new Intent(context, UsherActivity.class);
		// NEW_TASK with CLEAR_TASK starts this activity as the only activity of a fresh task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return intent;
	}

	public static Intent createDeepLinkIntent(Activity context, String url) {
		Intent intent = new Intent(context, UsherActivity.class);
		// handleIntent reads this extra and turns it into a deep-link target.
		intent.putExtra("extra_deep_link", url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityHolder holder = new ActivityHolder(this);
		// The app-wide component must already exist; this screen cannot be built without it.
		AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
		if (appComponent == null) {
			throw new NullPointerException();
		}
		// Both holder and appComponent are required inputs for building the activity's object
		// graph.
		Preconditions.checkBuilderRequirement(holder, UsherActivity.ActivityHolder.class);
		Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

		// The view passed to the presenter comes from UsherViewProvider around the holder, rather
		// than being this activity directly.
		UsherPresenter.UsherView usherView = (UsherPresenter.UsherView) dagger.internal.DoubleCheck.provider(new UsherViewProvider(holder)).get();
		UsherActivity.ActivityComponent component = new UsherActivity.ActivityComponent(appComponent);

		SessionRepository sessionRepository = component.getSessionRepository();
		Preconditions.checkNotNull(sessionRepository, "Cannot return null from a non-@Nullable component method");
		UserRepository userRepository = component.getUserRepository();
		Preconditions.checkNotNull(userRepository, "Cannot return null from a non-@Nullable component method");
		AccountRepository accountRepository = component.getAccountRepository();
		Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable component method");
		PreferenceRepository preferenceRepository = component.getPreferenceRepository();
		Preconditions.checkNotNull(preferenceRepository, "Cannot return null from a non-@Nullable component method");
		NotificationRepository notificationRepository = component.getNotificationRepository();
		Preconditions.checkNotNull(notificationRepository, "Cannot return null from a non-@Nullable component method");
		// The notification use case and the key use case each fetch their own repository
		// references from the component.
		NotificationUseCase notificationUseCase = new NotificationUseCase(userRepository, accountRepository,
				preferenceRepository, notificationRepository);

		UserRepository keyUserRepository = component.getUserRepository();
		Preconditions.checkNotNull(keyUserRepository, "Cannot return null from a non-@Nullable component method");
		AccountRepository keyAccountRepository = component.getAccountRepository();
		Preconditions.checkNotNull(keyAccountRepository, "Cannot return null from a non-@Nullable component method");
		KeyRepository keyRepository = component.getKeyRepository();
		Preconditions.checkNotNull(keyRepository, "Cannot return null from a non-@Nullable component method");
		DeviceRepository deviceRepository = component.getDeviceRepository();
		Preconditions.checkNotNull(deviceRepository, "Cannot return null from a non-@Nullable component method");
		PreferenceRepository badgePreferenceRepository = component.getPreferenceRepository();
		Preconditions.checkNotNull(badgePreferenceRepository, "Cannot return null from a non-@Nullable component method");
		BadgeRepository badgeRepository = component.getBadgeRepository();
		Preconditions.checkNotNull(badgeRepository, "Cannot return null from a non-@Nullable component method");
		BadgeUseCase badgeUseCase = new BadgeUseCase(badgePreferenceRepository, badgeRepository);
		KeyUseCase keyUseCase = new KeyUseCase(keyUserRepository, keyAccountRepository, keyRepository,
				deviceRepository, badgeUseCase);

		presenter = new UsherPresenter(usherView, sessionRepository, notificationUseCase, keyUseCase);
		AppInternalConfig config = component.getAppInternalConfig();
		Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
		appConfig = config;

		// Registering the presenter as a lifecycle observer lets it follow this activity's
		// lifecycle events.
		getLifecycle().addObserver(getPresenter());
		setContentView(app.resources.LayoutRes.activity_layout_navigation);

		// Runs before the views are looked up, so pendingTarget and startOnShortcut are settled
		// before any tabs are built.
		handleIntent(getIntent());

		viewPager = findViewById(app.resources.ViewIds.view_pager);
		bottomNavigation = findViewById(app.resources.ViewIds.bottom_navigation);
		setSupportActionBar((Toolbar) findViewById(app.resources.ViewIds.toolbar));

		getPresenter().detach();

		// For a fresh instance pendingTarget is still null unless the launch intent produced a
		// target.
		if (pendingTarget != null) {
			// use handler calls to delay launching the pending target
			handler = new Handler();
			// Opens the target 700 ms after onCreate returns, not inside onCreate itself.
			handler.postDelayed(this::openPendingTarget, 700);
		}
	}

	public UsherPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		handleIntent(intent);
		fromNewIntent = true;
		// Unlike onCreate, there is no delay here: the target from the new intent opens
		// immediately.
		openPendingTarget();
	}

	/**
	 * Deep links and push notifications start for a result, so onActivityResult can act when they
	 * close; an inbox entity starts without a result. pendingTarget stays set after a launch, so
	 * every call opens the same target again.
	 */
	public final void openPendingTarget() {
		if (pendingTarget != null) {
			UsherParam target = (UsherParam) pendingTarget;
			final int requestCode;
			Intent intent;
			switch (target.type) {
				case TYPE_DEEP_LINK:
					requestCode = REQUEST_INTERCEPT_DEEP_LINK;
					intent = ConsumeDataActivity.createIntent(this, target.value);
					break;
				case TYPE_ENTITY:
					startActivity(InboxEntityPopUpActivity.createIntent(this, target.value));
					return;
				case TYPE_PUSH_NOTIFICATION:
					requestCode = REQUEST_PUSH_NOTIFICATION_CONTENT;
					intent = PushNotificationPopUpActivity.createIntent(this, target.value);
					break;
				default:
					return;
			}
			startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * Request codes are separate from the target types below even though their numbers overlap;
	 * the switch statements never mix the two.
	 */
	private static final int REQUEST_INTERCEPT_DEEP_LINK = 1;
	private static final int REQUEST_PUSH_NOTIFICATION_CONTENT = 2;

	private static final int TYPE_DEEP_LINK = 1;
	private static final int TYPE_ENTITY = 2;
	private static final int TYPE_PUSH_NOTIFICATION = 3;

	@Override
	public void onContentReady() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_INTERCEPT_DEEP_LINK:
				// A cancelled result or missing data leaves this activity open. Any OK result with
				// data finishes it, even when the data has no URI.
				if (resultCode == Activity.RESULT_OK && data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						String uriString = uri.toString();
						// Empty, http and https URIs are not passed on. Any other scheme, for
						// example a custom app scheme, is offered to the system with ACTION_VIEW,
						// and a failure to find a handler is only logged.
						boolean shouldConsume = TextUtils.isEmpty(uriString) ||
								uriString.startsWith("http://") || uriString.startsWith("https://");

						if (!shouldConsume) {
							try {
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(intent);
							}
							catch (ActivityNotFoundException e) {
								timber.log.Timber.e(e, "URI Not Found");
							}
						}
					}
					finish();
				}
				break;
			case REQUEST_PUSH_NOTIFICATION_CONTENT:
				// The push-notification pop-up closes this activity too, unless it reached the
				// activity through onNewIntent.
				if (!fromNewIntent) {
					finish();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(app.resources.MenuRes.menu_scanner, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == app.resources.ViewIds.action_scan) {
			// The scan action opens the scanner screen with an argument of 0.
			startActivity(ScannerActivity.createIntent(this, 0));
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows the chosen page without animation and titles the screen after the tab, using the
	 * favorite-keys title for the keys tab. It then refreshes the settings badge. Returning
	 * !wasSelected reports re-selecting the current tab as not handled.
	 */
	public final boolean onTabSelected(int position, boolean wasSelected) {
		viewPager.setCurrentItem(position, false);
		AHBottomNavigationItem item = bottomNavigation.getItem(position);

		String itemTitle = item.getTitle(this);
		if (getString(app.resources.StringIds.keys).equals(itemTitle)) {
			itemTitle = getString(app.resources.StringIds.favorite_keys);
		}
		setTitle(itemTitle);
		updateSettingsBadge(position);
		return !wasSelected;
	}

	/**
	 * Index of the last tab. With all four tabs enabled this is 3, the settings tab; with settings
	 * disabled it is the inbox tab, if inbox is enabled.
	 */
	public final int getLastTabIndex() {
		return bottomNavigation.getItemsCount() - 1;
	}

	public final String formatBadge(int count) {
		// A count of 3 gives "3", while 0 or a negative count gives "" and clears the badge.
		return count > 0 ? String.valueOf(count) : "";
	}

	/**
	 * Tabs are added in this order: badges, keys, inbox, settings. Each tab is skipped when its
	 * flag is set, so indexes shift; the badge code relies on settings being last and inbox coming
	 * just before it.
	 */
	public void setupTabs() {
		bottomNavigation.setAccentColor(androidx.core.content.ContextCompat.getColor(this, app.resources.ColorRes.tab_selected_color));
		bottomNavigation.setTranslucentNavigationEnabled(true);
		bottomNavigation.setOnTabSelectedListener(this::onTabSelected);
		bottomNavigation.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE);

		List<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();
		if (!appConfig.disableTabBadges()) {
			bottomNavigation.addItem(new AHBottomNavigationItem(getString(app.resources.StringIds.badges), androidx.core.content.ContextCompat
					.getDrawable(this, app.resources.DrawableRes.tab_badge)));
			fragmentList.add(new BadgeCollectionFragment());
		}

		if (!appConfig.disableTabKeys()) {
			bottomNavigation.addItem(new AHBottomNavigationItem(getString(app.resources.StringIds.keys), androidx.core.content.ContextCompat
					.getDrawable(this, app.resources.DrawableRes.tab_key)));
			fragmentList.add(new FavoriteKeysFragment());
		}

		if (!appConfig.disableTabInbox()) {
			bottomNavigation.addItem(new AHBottomNavigationItem(getString(app.resources.StringIds.inboxes), androidx.core.content.ContextCompat
					.getDrawable(this, app.resources.DrawableRes.tab_inbox)));
			InboxFragment inboxFragment = new InboxFragment();
			inboxFragment.listener = this;
			fragmentList.add(inboxFragment);
		}

		if (!appConfig.disableTabSettings()) {
			SettingsFragment settingsFragment = new SettingsFragment();
			settingsFragment.callback = this;
			fragmentList.add(settingsFragment);
			bottomNavigation.addItem(new AHBottomNavigationItem(getString(app.resources.StringIds.settings), androidx.core.content.ContextCompat
					.getDrawable(this, app.resources.DrawableRes.tab_setting)));
		}

		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
		viewPager.setAdapter(adapter);
		// Setting the limit to one less than the page count keeps every tab's fragment alive while
		// you switch tabs.
		viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

		// Index 1 is the keys tab only when both the badges and keys tabs are enabled; otherwise
		// it is whichever tab ended up second.
		int startPosition = startOnShortcut ? 1 : 0;
		bottomNavigation.setCurrentItem(startPosition);
	}

	@Override
	public void hideProgress() {
		// The tabs are built only once the presenter hides its progress indicator.
		setupTabs();
	}

	@Override
	public void showProgress() {
	}

	@Override
	public void onOptionSelected(int messageCount) {
		if (!appConfig.disableTabInbox()) {
			// The inbox is last when settings is disabled, and otherwise second from last. With
			// all four tabs it is at 4 - 2 = 2.
			int position = appConfig.disableTabSettings() ? getLastTabIndex() : bottomNavigation.getItemsCount() - 2;
			String value = formatBadge(messageCount);
			bottomNavigation.setNotification(value, position);

			String contentDescription;
			View view = bottomNavigation.getViewAtPosition(position);
			// The accessibility label has the plain inbox title at zero, or the template with the
			// count filled in.
			if (messageCount == 0) {
				contentDescription = getResources().getString(app.resources.StringIds.inboxes);
			}
			else {
				String format = getString(app.resources.StringIds.inbox_content_description_template);
				StringFormatter formatter = new StringFormatter(format);
				formatter.put("message_count", messageCount);
				contentDescription = formatter.format();
			}

			view.setContentDescription(contentDescription);
		}
	}

	@Override
	public void onOptionCleared(int totalUnreadItem) {
		if (!appConfig.disableTabSettings()) {
			this.settingsBadgeCount = totalUnreadItem;
			// Passes the current tab so the badge stays hidden while the settings tab is open.
			updateSettingsBadge(bottomNavigation.getCurrentItem());

			int lastIndex = getLastTabIndex();
			View view = bottomNavigation.getViewAtPosition(lastIndex);
			String contentDescription;
			if (totalUnreadItem == 0) {
				contentDescription = getResources().getString(app.resources.StringIds.settings);
			}
			else {
				String format = getString(app.resources.StringIds.settings_content_description_template);
				StringFormatter formatter = new StringFormatter(format);
				formatter.put("notifications", totalUnreadItem);
				contentDescription = formatter.format();
			}

			view.setContentDescription(contentDescription);
		}
	}

	public final void updateSettingsBadge(int position) {
		if (!appConfig.disableTabSettings() && settingsBadgeCount >= 0) {
			// On the settings tab itself the count is replaced by 0, which clears the badge. From
			// another tab with settingsBadgeCount 5, the badge shows "5".
			String value = formatBadge(position == getLastTabIndex() ? 0 : settingsBadgeCount);
			int index = getLastTabIndex();
			bottomNavigation.setNotification(value, index);
		}
	}

	@Override
	public void showError(ErrorCodeException e) {
	}

	/**
	 * Wraps the activity so it can be passed to UsherViewProvider when onCreate builds the view.
	 */
	public static class ActivityHolder {
		public final UsherActivity activity;

		public ActivityHolder(UsherActivity activity) {
			this.activity = activity;
		}
	}

	/**
	 * The app component's bindings under the names onCreate reads them by. The account repository
	 * is the post-execution thread (the main-thread scheduler) that the use cases observe on, not
	 * the location state monitor the app component's own getAccountRepository() gives.
	 */
	public static class ActivityComponent {
		public final AppComponent component;

		public ActivityComponent(AppComponent component) {
			this.component = component;
		}

		public SessionRepository getSessionRepository() {
			return component.getSessionRepository();
		}

		public UserRepository getUserRepository() {
			return component.getUserRepository();
		}

		public AccountRepository getAccountRepository() {
			return (AccountRepository) component.scheduler.get();
		}

		public PreferenceRepository getPreferenceRepository() {
			return component.getPreferenceRepository();
		}

		public NotificationRepository getNotificationRepository() {
			return component.getNotificationRepository();
		}

		public KeyRepository getKeyRepository() {
			return component.getKeyRepository();
		}

		public DeviceRepository getDeviceRepository() {
			return component.getDeviceRepository();
		}

		public BadgeRepository getBadgeRepository() {
			return component.getBadgeRepository();
		}

		public AppInternalConfig getAppInternalConfig() {
			return component.getAppInternalConfig();
		}
	}

	/**
	 * handleIntent builds targets through this builder as UsherParam instances, and
	 * openPendingTarget reads their type and value back.
	 */
	public abstract static class NavigationTarget {
		public abstract static class NavigationTargetBuilder {
			public abstract UsherActivity.NavigationTarget.NavigationTargetBuilder setType(int type);

			public abstract UsherActivity.NavigationTarget.NavigationTargetBuilder setValue(String value);

			/**
			 * The value under the name the parameter's builder gives it.
			 */
			public UsherActivity.NavigationTarget.NavigationTargetBuilder setData(String data) {
				return setValue(data);
			}

			public abstract UsherActivity.NavigationTarget build();
		}
	}
}
