/*
 * Pairs whether a passcode is stored with the enrollment states whose org UI has passcodes
 * enabled, and delays the result by 500 ms. The passcode check runs when createObservable is
 * called, not on subscription. The enabled flag is copied into the page loader at that moment too,
 * so set it before building.
 */
package app.usher;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScannerSettingsUseCase extends RetryableObservable< Pair2< Boolean, List< EnrollmentState > > >
{
	public ListPageLoader pageLoader;
	public PasscodeListener        preferences;

	public ScannerSettingsUseCase( TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, PasscodeListener store, ListPageLoader loader )
	{
		super( taskExecutor , schedulerHolder);

		this.preferences = store;
		this.pageLoader = loader;
	}

	/**
	 * When true, the next createObservable makes the page loader force a refresh.
	 */
	public boolean enabled;

	@Override
	public io.reactivex.Single< Pair2< Boolean, List< EnrollmentState > > > createObservable()
	{
		// Get passcode state first.
		io.reactivex.Single passcodeState = io.reactivex.Single.just( Boolean.valueOf( ( (PasscodeStore) preferences ).preferences.getValue( "key_passcode" ) != null ) );
		// The flag stays set on the shared ListPageLoader after this call.
		pageLoader.forceRefresh = enabled;
		return io.reactivex.Single.zip(
				passcodeState,
				pageLoader.createObservable()
				          .toObservable()
				          .flatMap( (io.reactivex.functions.Function) (io.reactivex.functions.Function< List, io.reactivex.Observable >) io.reactivex.Observable::fromIterable )
				          .filter( (io.reactivex.functions.Predicate< EnrollmentState >) this::hasFlag )
				          .toList(),
				this::combine ).delay( 500L, TimeUnit.MILLISECONDS );
	}

	/**
	 * Check if source has passcode enabled flag.
	 */
	public final boolean hasFlag( EnrollmentState meta )
	{
		// A state that is not a BadgeSnapshot, or whose orgUi is not a UsherCodeConfig, throws
		// ClassCastException.
		return ( (UsherCodeConfig) ( (BadgeSnapshot) meta ).orgUi ).passcodeEnabled;
	}

	/**
	 * Combine latest zip result into a pair.
	 */
	public final Pair2< Boolean, List< EnrollmentState > > combine( boolean passcodeEnabled, List< EnrollmentState > orgSettings )
	{
		return new Pair2<>( passcodeEnabled, orgSettings );
	}
}
