package app.usher;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Emits whether a passcode is stored, paired with the badges whose org UI has passcode enabled.
 */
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

	public boolean enabled;

	@Override
	public i.c.y< Pair2< Boolean, List< EnrollmentState > > > createObservable()
	{
		// Get passcode state first.
		i.c.y passcodeState = i.c.y.b( Boolean.valueOf( ( (PasscodeStateListener) preferences ).store.getValue( "key_passcode" ) != null ) );
		// Set enabled before calling this. It is copied into the loader's refresh flag only when
		// the observable is built.
		pageLoader.refresh = enabled;
		return i.c.y.a(
				passcodeState,
				pageLoader.createObservable()
				          .d()
				          .a( (i.c.h0.h_2) (i.c.h0.h_2< List, i.c.r_2 >) i.c.r_2::a )
				          .a( (i.c.h0.j_2< EnrollmentState >) this::hasFlag )
				          .o(),
				this::combine ).a( 500L, TimeUnit.MILLISECONDS );
	}

	/**
	 * Check if source has passcode enabled flag.
	 */
	public final boolean hasFlag( EnrollmentState meta )
	{
		// An item that is not a BadgeSnapshot with OrgUiSettings throws ClassCastException.
		return ( (OrgUiSettings) ( (BadgeSnapshot) meta ).orgUi ).passcodeEnabled;
	}

	/**
	 * Combine latest zip result into a pair.
	 */
	public final Pair2< Boolean, List< EnrollmentState > > combine( boolean passcodeEnabled, List< EnrollmentState > orgSettings )
	{
		return new Pair2<>( passcodeEnabled, orgSettings );
	}
}
