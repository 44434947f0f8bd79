/*
 * Shows a badge login form with the organisation's name, icon and badge name, checks that username
 * and password are filled in, and passes them to a LoginPresenter with the organisation id from
 * the host activity. setupComponent builds that presenter by hand from the application component,
 * assembling one chain of use cases for logging in and one for badge selection. bindViews looks up
 * the views, makes a tap on the form hide the keyboard and sends button taps to onLoginClicked.
 * hideProgress then sets up the Done-key shortcut, focus, keyboard and live error clearing.
 * onDestroyView releases those subscriptions and wipes the typed password.
 */
package app.usher;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.usher.presenter.LayoutBaseFragment;
import app.usher.res.R;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.LoginPresenter;
import com.ralrerix.usher.Usher;

import java.util.Arrays;
import app.usher.di.AppComponent;

public class BadgeLoginFragment extends LayoutBaseFragment implements LoginPresenter.LoginView {

    public LoginPresenter presenter;

    public TextView orgNameView;
    public ImageView orgIconView;
    public EditText userNameField;
    public EditText passwordField;
    public TextInputLayout userNameLayout;
    public TextInputLayout passwordLayout;
    public TextView badgeNameView;
    public Button loginButton;

    public char[] passwordChars;

    /**
     * Holds the text-change subscription made in hideProgress so onDestroyView can release it.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void setupComponent() {
        FragmentModule fragmentModule = new FragmentModule(this);
        AppComponent holder = Usher.SingletonHolder.INSTANCE.component;
        // Without the application component nothing can be wired, so this fails fast with a
        // NullPointerException.
        if (holder == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(holder, AppComponent.class);
        LoginPresenter.LoginView view = (LoginPresenter.LoginView) dagger.internal.DoubleCheck.provider(new LoginViewFactory(fragmentModule)).get();

        // wires the login presenter from the application component's dependencies
        AppComponent component = (AppComponent) holder;
        // Login chain: LoginUseCase wraps AuthenticateUseCase, which uses ProfileUpdater; each use
        // case takes its own executor and post-execution scheduler from the component's providers.
        TaskExecutor loginExecutor = component.taskExecutorProvider.get();
        SchedulerHolder loginThread = component.postExecutionThreadProvider.get();
        TaskExecutor authExecutor = component.taskExecutorProvider.get();
        SchedulerHolder authThread = component.postExecutionThreadProvider.get();
        LoginRepository loginRepository = component.loginRepository();
        LocationMarker deviceStore = component.locationMarker.get();
        TrueTimeClock keyRepository = component.repository.get();
        CallbackRegistry orgRepository = component.createSyncConfig();
        DataSource dataSource = component.dataSourceProvider.get();
        DeviceBadgeRepository deviceBadgeRepository = component.deviceBadgeRepository();
        ProfileStore profileStore = component.profileStore();
        ProfileUpdater profileUpdater = new ProfileUpdater(keyRepository, orgRepository, dataSource, deviceBadgeRepository, profileStore);
        DeviceItemLookup badgeStore = component.createDeviceItemLookup();
        AuthenticateUseCase authenticateUseCase = new AuthenticateUseCase(authExecutor, authThread, loginRepository, deviceStore, profileUpdater, badgeStore);
        TaskRunner sessionManager = component.createTaskQueue();
        LoginUseCase loginUseCase = new LoginUseCase(loginExecutor, loginThread, authenticateUseCase, sessionManager);
        dagger.internal.Preconditions.checkNotNull(loginUseCase, "Cannot return null from a non-@Nullable component method");

        // Selection chain: BadgeSelectionUseCase wraps BadgeSyncUseCase, which reads badges
        // through DeviceBadgeLoader; each component result here is null-checked before use.
        TaskExecutor selectionExecutor = ((AppComponent) holder).provideTaskExecutor();
        dagger.internal.Preconditions.checkNotNull(selectionExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder selectionThread = holder.providePostExecutionThread();
        dagger.internal.Preconditions.checkNotNull(selectionThread, "Cannot return null from a non-@Nullable component method");
        ItemLoader2 badgeListRepository = holder.orgRepository();
        dagger.internal.Preconditions.checkNotNull(badgeListRepository, "Cannot return null from a non-@Nullable component method");
        TaskExecutor syncExecutor = ((AppComponent) holder).provideTaskExecutor();
        dagger.internal.Preconditions.checkNotNull(syncExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder syncThread = holder.providePostExecutionThread();
        dagger.internal.Preconditions.checkNotNull(syncThread, "Cannot return null from a non-@Nullable component method");
        DataSource badgeDataSource = ((AppComponent) holder).provideDataSource();
        dagger.internal.Preconditions.checkNotNull(badgeDataSource, "Cannot return null from a non-@Nullable component method");
        BeaconClient beaconClient = ((AppComponent) holder).provideBeaconClient();
        dagger.internal.Preconditions.checkNotNull(beaconClient, "Cannot return null from a non-@Nullable component method");
        // A new DeviceBadgeRepository is built here from the data source and beacon client,
        // separate from the one the component gave ProfileUpdater above.
        DeviceBadgeRepository badgeRepository = new DeviceBadgeRepository(badgeDataSource, beaconClient);
        DeviceBadgeLoader deviceBadgeLoader = new DeviceBadgeLoader(badgeRepository);
        BadgeService badgeService = ((AppComponent) holder).provideBadgeService();
        dagger.internal.Preconditions.checkNotNull(badgeService, "Cannot return null from a non-@Nullable component method");
        BadgeSyncUseCase badgeSyncUseCase = new BadgeSyncUseCase(syncExecutor, syncThread, deviceBadgeLoader, badgeService);
        BadgeSelectionUseCase badgeSelectionUseCase = new BadgeSelectionUseCase(selectionExecutor, selectionThread, badgeListRepository, badgeSyncUseCase);
        // The presenter gets the view from the factory plus both chains.
        presenter = new LoginPresenter(view, loginUseCase, badgeSelectionUseCase);
    }

    @Override
    public BasePresenter createPresenter() {
        // Null until setupComponent has stored the presenter.
        return presenter;
    }

    @Override
    public void bindViews(View view) {

        userNameField = (EditText) view.findViewById(R.id.et_user_name);
        passwordField = (EditText) view.findViewById(R.id.et_password);
        orgNameView = (TextView) view.findViewById(R.id.tv_org_name);
        orgIconView = (ImageView) view.findViewById(R.id.iv_org_icon);
        userNameLayout = (TextInputLayout) view.findViewById(R.id.til_user_name);
        passwordLayout = (TextInputLayout) view.findViewById(R.id.til_password);
        badgeNameView = (TextView) view.findViewById(R.id.tv_badge_name);
        loginButton = (Button) view.findViewById(R.id.btn_login);

        // hide keyboard when tapping on the badge login form
        view.findViewById(R.id.badge_login_layout).setOnClickListener(this::hideKeyboard);
        // onLoginClicked checks and submits the credentials; once hideProgress has run, the Done
        // key on the password field also triggers it.
        loginButton.setOnClickListener(this::onLoginClicked);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_badge_login;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // hideProgress can add new ones.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        if (passwordChars != null) {
            // Overwrites any stored password characters so the plain text does not stay in this
            // array.
            Arrays.fill(passwordChars, '0');
        }
        // Also empties the editable text of the password field itself.
        passwordField.getText().clear();
    }

    public void showBadge(LocationConfig badge) {

        // The badge must be a LocationConfigData; any other LocationConfig fails this cast with a
        // ClassCastException.
        LocationConfigData config = (LocationConfigData) badge;
        String usherColor = config.eighthText;
        Drawable background = androidx.core.graphics.drawable.DrawableCompat.wrap(getResources().getDrawable(R.drawable.background_locker_icon));
        // The colour string is parsed by AppHelper and applied as a tint to the wrapped icon
        // background.
        int color = AppHelper.parseColor(usherColor);
        int sdkInt = Build.VERSION.SDK_INT;
        background.setTint(color);
        orgIconView.setBackground(background);

        // set the icon for the usher
        String usherIcon = config.secondText;
        // A non-empty icon URL is loaded with Glide, and an exception while starting the load is
        // only logged; an empty or null value falls back to the locked icon.
        if (!TextUtils.isEmpty(usherIcon)) {
            try {
                com.bumptech.glide.Glide.with(this)
                        .load(usherIcon)
                        .into(orgIconView);
            } catch (Exception e) {
                timber.log.Timber.w(e);
            }
        } else {
            orgIconView.setImageResource(R.drawable.icon_locked);
        }

        // show the badge name or hide the view if there is none
        String lockerName = config.fourthText;
        // An empty or null badge name hides the view; otherwise the view is shown with the name.
        if (TextUtils.isEmpty(lockerName)) {
            badgeNameView.setVisibility(View.GONE);
        } else {
            badgeNameView.setVisibility(View.VISIBLE);
            badgeNameView.setText(lockerName);
        }
        // firstText is shown as the organisation name.
        orgNameView.setText(config.firstText);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Done on the password keyboard acts as a tap on the login button; returning true consumes
        // that action, and other actions fall through.
        passwordField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginButton.performClick();
                return true;
            }
            return false;
        });
        userNameField.requestFocus();
        // Asks for the soft keyboard to be shown with the username field focused.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // combineLatest emits only after both fields have produced a value, and then on every
        // change to either; the combined value is ignored and each emission clears both error
        // messages.
        disposables.add(io.reactivex.Observable.combineLatest(
                com.jakewharton.rxbinding2.widget.RxTextView.textChanges(userNameField), com.jakewharton.rxbinding2.widget.RxTextView.textChanges(passwordField),
                (u, p) -> DefaultInstanceHolder.INSTANCE)
                .subscribe(r -> {
                    userNameLayout.setError(null);
                    passwordLayout.setError(null);
                }));
    }

    public void onLoginClicked(View view) {

        // If both username and password are filled in, log in through the presenter
        boolean credentialsProvided = userNameField.getText().length() > 0 && passwordField.getText().length() > 0;
        if (credentialsProvided) {
            userNameLayout.setError(null);
            passwordLayout.setError(null);
            String username = userNameField.getText().toString();
            String password = passwordField.getText().toString();
            // The host activity must implement BadgeLoginHost to supply the organisation id;
            // otherwise this cast throws a ClassCastException.
            Integer orgId = ((BadgeLoginHost) getActivity()).getOrgId();
            if (username == null) {
                throw new NullPointerException("Null username");
            }
            if (password == null) {
                throw new NullPointerException("Null password");
            }
            // Collects the names of absent required values so one exception can list them all.
            String missing = "";
            if (orgId == null) {
                missing = missing + " orgId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            presenter.login(new BadgeLoginParam(username, password, orgId.intValue(), null));
        } else {
            // Each empty field gets its own error, so both show when both are empty.
            if (userNameField.getText().length() == 0) {
                userNameLayout.setError(getString(R.string.valid_user_name_required));
            }

            if (passwordField.getText().length() == 0) {
                passwordLayout.setError(getString(R.string.valid_password_required));
            }
        }
    }

    public void hideKeyboard(View view) {
        // Hides the soft keyboard from whichever view holds focus; with no focused view nothing
        // happens.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null)
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static class FragmentModule {
        /**
         * Carries this fragment into LoginViewFactory in setupComponent.
         */
        public final BadgeLoginFragment fragment;

        public FragmentModule(BadgeLoginFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * The activity hosting this fragment must implement this; getOrgId is read in onLoginClicked
     * on each login attempt.
     */
    public interface BadgeLoginHost {
        int getOrgId();

        void onOrgIdChanged(Integer orgId);
    }
}
