/*
 * Loads items from FavoriteKeysLoader2, maps each through NotificationIdExtractor and returns the
 * strings sorted in natural order, duplicates kept.
 */
package app.usher;

import java.util.List;

public class StringListUseCase extends RetryableObservable< List< String > >
{
	public FavoriteKeysLoader2 source;

	public StringListUseCase( TaskExecutor  taskExecutor, SchedulerHolder schedulerHolder, FavoriteKeysLoader2 p )
	{
		super( taskExecutor , schedulerHolder );
		source = p;
	}

	@Override
	public io.reactivex.Single< List< String > > createObservable()
	{
		return source.createObservable().toObservable().flatMap( (io.reactivex.functions.Function) (io.reactivex.functions.Function< List, io.reactivex.Observable >) io.reactivex.Observable::fromIterable ).map( NotificationIdExtractor.INSTANCE ).sorted().toList();
	}
}
