package app.usher;

import java.util.List;

/**
 * Flattens the loader's list and maps each item through NotificationIdExtractor to get the
 * strings.
 */
public class StringListUseCase extends RetryableObservable< List< String > >
{
	public FavoriteKeysLoader2 source;

	public StringListUseCase( TaskExecutor  taskExecutor, SchedulerHolder schedulerHolder, FavoriteKeysLoader2 p )
	{
		super( taskExecutor , schedulerHolder );
		source = p;
	}

	@Override
	public i.c.y< List< String > > createObservable()
	{
		return source.createObservable().d().a( (i.c.h0.h_2) (i.c.h0.h_2< List, i.c.r_2 >) i.c.r_2::a ).f( NotificationIdExtractor.INSTANCE ).n().o();
	}
}
