/*
 * Turns the list from FavoriteKeysLoader2 into the distinct mapped values of items whose id equals
 * targetId.
 */
package app.usher;

import java.util.List;

public class IntListUseCase extends RetryableObservable< List< Integer > >
{
	public FavoriteKeysLoader2 source;

	public int targetId;

	public IntListUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,FavoriteKeysLoader2 p )
	{
		super( taskExecutor , schedulerHolder);
		source = p;
	}

	public final boolean matchesTarget( Route s )
	{
		return ( ( BeaconEntity ) s ).id == targetId;
	}

	@Override
	public io.reactivex.Single< List< Integer > > createObservable()
	{
		// For example, items with ids 3, 5 and 3 and targetId 3 keep two items, and they collapse
		// to one if BeaconOrgIdFunction maps them alike.
		return source.createObservable().toObservable().flatMap( (io.reactivex.functions.Function) (io.reactivex.functions.Function< List, io.reactivex.Observable >) io.reactivex.Observable::fromIterable ).filter( (io.reactivex.functions.Predicate< Route >) this::matchesTarget ).map( BeaconOrgIdFunction.INSTANCE ).distinct().toList();
	}
}
