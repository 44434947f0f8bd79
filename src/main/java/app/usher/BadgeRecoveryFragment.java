/*
 * Runs a screen where the user enters an e-mail address to request a recovery message, and ties it
 * to a BadgeRecoveryPresenter. setupComponent builds the presenter and its three use cases from
 * the application component, and createPresenter returns that same instance, so setupComponent has
 * to run first. bindViews finds the widgets and routes the submit button to onSubmitClicked, which
 * hands the raw text to the presenter. hideProgress starts the live checks, where each text change
 * clears the error and re-tests the pattern to enable or disable submit. onDestroyView ends that
 * subscription.
 */
package app.usher;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.text.StringFormatter;
import app.usher.presenter.LayoutBaseFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerix.usher.BadgeRecoveryPresenter;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.usher.di.AppComponent;

public class BadgeRecoveryFragment extends LayoutBaseFragment implements BadgeRecoveryPresenter.BadgeRecoveryView
{

	/**
	 * The local part's first segment allows letters, digits, _, - and +, and later dot-separated
	 * segments drop the +. After @ come a domain label, optional further labels and a final label
	 * of two or more letters. A domain with no dot, or one ending in a single-letter label, fails.
	 */
	public static final Pattern EMAIL_PATTERN = Pattern.compile( "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$" );

	public TextView      mRecoveryText;
	public Button        mBtnSubmit;
	public TextInputLayout mEmailTextInputLayout;
	/**
	 * Holds the text-change subscription made in hideProgress. It stays null until then and is
	 * disposed in onDestroyView.
	 */
	public io.reactivex.disposables.Disposable mDisposable;

	public AutoCompleteTextView mEmailEditText;
	public BadgeRecoveryPresenter mPresenter;

	/**
	 * Wraps the fragment so setupComponent can pass it to the builder check and to the view
	 * provider.
	 */
	public static class ViewOwner {

		public final BadgeRecoveryFragment mFragment;

		public ViewOwner( BadgeRecoveryFragment fragment )
		{
			mFragment = fragment;
		}
	}

	@Override
	public int getLayoutResId()
	{
		return LayoutRes.fragment_badge_recovery;
	}

	@Override
	public void bindViews( View view )
	{
		mEmailEditText = (AutoCompleteTextView) view.findViewById( ViewIds.get_email );
		mRecoveryText = (TextView) view.findViewById( ViewIds.tv_recovery_text );
		mBtnSubmit = (Button) view.findViewById( ViewIds.btn_positive );
		mEmailTextInputLayout = (TextInputLayout) view.findViewById( ViewIds.til_email );
		mBtnSubmit.setOnClickListener( this::onSubmitClicked );
		// Fills the submit placeholder of the recovery text with the submit button's label in
		// bold, so the hint names that button.
		StringFormatter formatter = StringFormatter.from( StringIds.landing_recovery_text, getActivity() );
		formatter.put( "submit", getResources().getString( StringIds.submit ), StringFormatter.Style.BOLD );
		mRecoveryText.setText( formatter.build() );
	}

	public void onSubmitClicked( View btn )
	{
		// Drops any error left from an earlier attempt. The format check is not repeated here; it
		// stays with the text-change stream that enables this button.
		mEmailTextInputLayout.setError( null );
		mPresenter.sendRecoveryEmail( mEmailEditText.getText().toString() );
	}

	@Override
	public void showEmailSuggestions( List< String > suggestions )
	{
		// Copies the suggestions into an array and replaces the field's adapter on each call, so
		// the dropdown shows only the latest list.
		ArrayAdapter adapter = new ArrayAdapter( getActivity(), android.R.layout.simple_dropdown_item_1line, suggestions.toArray( new String[0] ) );
		mEmailEditText.setAdapter( adapter );
	}

	// Builds the presenter and its use cases from the application component.
	@Override
	public void setupComponent()
	{
		ViewOwner owner = new ViewOwner( this );
		AppComponent component = Usher.SingletonHolder.INSTANCE.component;
		// Fails at once with NullPointerException when the application component is not set,
		// before any dependency is fetched.
		if( component == null )
		{
			throw new NullPointerException();
		}
		dagger.internal.Preconditions.checkBuilderRequirement( owner, ViewOwner.class );
		dagger.internal.Preconditions.checkBuilderRequirement( component, AppComponent.class );
		// The view handed to the presenter is taken from a BadgeRecoveryViewProvider built around
		// the ViewOwner.
		BadgeRecoveryPresenter.BadgeRecoveryView view = (BadgeRecoveryPresenter.BadgeRecoveryView) dagger.internal.DoubleCheck.provider( new BadgeRecoveryViewProvider( owner ) ).get();
		Object defaultValue = BadgeRefreshUseCase.DEFAULT;
		AppComponent appComponent = (AppComponent) component;
		TaskExecutor taskExecutor = appComponent.getTaskExecutor();
		dagger.internal.Preconditions.checkNotNull( taskExecutor, "Cannot return null from a non-@Nullable component method" );
		SchedulerHolder schedulerHolder = appComponent.getSchedulerHolder();
		dagger.internal.Preconditions.checkNotNull( schedulerHolder, "Cannot return null from a non-@Nullable component method" );
		TaskExecutor loaderTaskExecutor = appComponent.getTaskExecutor();
		dagger.internal.Preconditions.checkNotNull( loaderTaskExecutor, "Cannot return null from a non-@Nullable component method" );
		SchedulerHolder loaderSchedulerHolder = appComponent.getSchedulerHolder();
		dagger.internal.Preconditions.checkNotNull( loaderSchedulerHolder, "Cannot return null from a non-@Nullable component method" );
		PageLoader badgeRepository = appComponent.pageLoader();
		dagger.internal.Preconditions.checkNotNull( badgeRepository, "Cannot return null from a non-@Nullable component method" );
		DataSource filterDataSource = appComponent.getDataSource();
		dagger.internal.Preconditions.checkNotNull( filterDataSource, "Cannot return null from a non-@Nullable component method" );
		Callback filterConfig = appComponent.getBeaconClient();
		dagger.internal.Preconditions.checkNotNull( filterConfig, "Cannot return null from a non-@Nullable component method" );
		// Refresh chain: the filter feeds ListPageLoader, which feeds BadgeRefreshUseCase. Each
		// getter result above is null-checked and throws NullPointerException with that message.
		BadgeFilter badgeFilter = new BadgeFilter( filterDataSource, filterConfig );
		ListPageLoader pageLoader = new ListPageLoader( loaderTaskExecutor, loaderSchedulerHolder, badgeRepository, badgeFilter );
		BadgeRefreshUseCase refreshUseCase = new BadgeRefreshUseCase( taskExecutor, schedulerHolder, pageLoader );
		// The recovery use case takes its executor, schedulers and API from the component's
		// provider fields instead of its getters.
		TaskExecutor recoveryTaskExecutor = appComponent.taskExecutorProvider.get();
		SchedulerHolder recoverySchedulerHolder = appComponent.schedulerHolderProvider.get();
		RecoveryApi recoveryApi = appComponent.recoveryApiProvider.get();
		RecoveryEmailUseCase recoveryUseCase = new RecoveryEmailUseCase( recoveryTaskExecutor, recoverySchedulerHolder, recoveryApi );
		dagger.internal.Preconditions.checkNotNull( recoveryUseCase, "Cannot return null from a non-@Nullable component method" );
		TaskExecutor switchTaskExecutor = appComponent.getTaskExecutor();
		dagger.internal.Preconditions.checkNotNull( switchTaskExecutor, "Cannot return null from a non-@Nullable component method" );
		SchedulerHolder switchSchedulerHolder = appComponent.getSchedulerHolder();
		dagger.internal.Preconditions.checkNotNull( switchSchedulerHolder, "Cannot return null from a non-@Nullable component method" );
		DataSource switchDataSource = appComponent.getDataSource();
		dagger.internal.Preconditions.checkNotNull( switchDataSource, "Cannot return null from a non-@Nullable component method" );
		SaveSettingUseCase saveSettingUseCase = appComponent.getSaveSettingUseCase();
		dagger.internal.Preconditions.checkNotNull( saveSettingUseCase, "Cannot return null from a non-@Nullable component method" );
		DataSource helperDataSource = appComponent.getDataSource();
		dagger.internal.Preconditions.checkNotNull( helperDataSource, "Cannot return null from a non-@Nullable component method" );
		ServerConfigStore serverConfigStore = appComponent.getServerConfigStore();
		dagger.internal.Preconditions.checkNotNull( serverConfigStore, "Cannot return null from a non-@Nullable component method" );
		Callback helperConfig = appComponent.getBeaconClient();
		dagger.internal.Preconditions.checkNotNull( helperConfig, "Cannot return null from a non-@Nullable component method" );
		// Switch chain: the helper gets the save-setting use case, a data source, the config store
		// and the callback, and ServerSwitchUseCase wraps it.
		ServerSwitchHelper switchHelper = new ServerSwitchHelper( saveSettingUseCase, helperDataSource, serverConfigStore, helperConfig );
		ServerSwitchUseCase switchUseCase = new ServerSwitchUseCase( switchTaskExecutor, switchSchedulerHolder, switchDataSource, switchHelper );
		// Until this line runs, createPresenter returns null.
		mPresenter = new BadgeRecoveryPresenter( view, refreshUseCase, recoveryUseCase, switchUseCase );
	}

	@Override
	public BasePresenter createPresenter()
	{
		return mPresenter;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Stops the text-change callbacks so they no longer touch the button or layout after the
		// view is gone.
		if( mDisposable!=null && !mDisposable.isDisposed() )
			mDisposable.dispose();
	}

	@Override
	public void hideProgress()
	{
		mEmailEditText.setOnEditorActionListener( ( TextView view, int action, KeyEvent event ) ->
		{
			// Only Done is handled, and returning true consumes it. Any other action returns false
			// so default handling still runs.
			if( action == EditorInfo.IME_ACTION_DONE )
			{
				// Submit when the e-mail is valid, otherwise show the error.
				if( mBtnSubmit.isEnabled() )
				{
					// performClick runs onSubmitClicked, the same path as a tap.
					mBtnSubmit.performClick();
				}
				else
					mEmailTextInputLayout.setError( getString( StringIds.valid_email_address_required ) );
				return true;
			}
			return false;
		} );

		// On each change the error is cleared and the pattern is tested. distinctUntilChanged
		// passes a result on only when it differs from the last one, so setEnabled runs only when
		// validity flips.
		mDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges( mEmailEditText )
		                        .map( seq -> String.valueOf( seq ) )
		                        .doOnNext( this::clearEmailError )
		                        .map( this::isValidEmail )
		                        .distinctUntilChanged()
		                        .subscribe( this::setSubmitEnabled );
	}

	public final void setSubmitEnabled( Boolean enable )
	{
		mBtnSubmit.setEnabled( enable );
	}

	public final void clearEmailError( String str )
	{
		mEmailTextInputLayout.setError( null );
	}

	public boolean isValidEmail( String email )
	{
		Matcher matcher = EMAIL_PATTERN.matcher( email );
		return matcher.matches();
	}

	public interface BackPressHandler
	{
		boolean canGoBack();
	}
}
