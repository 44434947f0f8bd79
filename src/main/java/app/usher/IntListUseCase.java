package app.usher;

import java.util.List;

public class IntListUseCase extends RetryableObservable< List< Integer > >
{
	public FavoriteKeysLoader2 source;

	/**
	 * Set this before subscribing. Only items whose id equals it are kept; the default is 0.
	 */
	public int targetId;

	public IntListUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,FavoriteKeysLoader2 p )
	{
		super( taskExecutor , schedulerHolder);
		source = p;
	}

	/**
	 * An item that is not a BeaconEntity throws ClassCastException.
	 */
	public final boolean matchesTarget( Route s )
	{
		return ( ( BeaconEntity ) s ).id == targetId;
	}

	@Override
	public i.c.y< List< Integer > > createObservable()
	{
		return source.createObservable().d().a( (i.c.h0.h_2) (i.c.h0.h_2< List, i.c.r_2 >) i.c.r_2::a ).a( (i.c.h0.j_2< Route >) this::matchesTarget ).f( ValueExtractorJ.INSTANCE ).e().o();
	}
}
