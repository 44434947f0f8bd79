/*
 * Loads the favorite keys of every account in the session as one list. Each account id from the
 * session's list gets its page loaded and flattened into keys. Before the list is delivered, each
 * key's uuid and id are written to the store.
 */
package app.usher;

import java.util.List;

public class FavoriteKeysLoader2 extends BaseLoader<List<Route>> {

	public Listener keyRepository;
	public ItemListProvider userSession;

	public StoreData store;

	public FavoriteKeysLoader2(
			TaskExecutor executor,
			SchedulerHolder schedulerHolder,
			Listener keyRepository,
			ItemListProvider userSession,
			StoreData store
	) {
		super(executor, schedulerHolder);
		this.keyRepository = keyRepository;
		this.userSession = userSession;
		this.store = store;
	}

	@Override
	public io.reactivex.Single<List<Route>> createObservable() {
		// flatMap merges the per-account streams, so keys from different accounts may interleave;
		// any failed page fails the Single and nothing is stored.
		return userSession.createObservable().flattenAsObservable(AccountIdFlattener.INSTANCE)
																	   .flatMap((io.reactivex.functions.Function<Integer, io.reactivex.Observable<Route>>) this::loadKeysFor)
																	   .toList()
																	   .doOnSuccess((io.reactivex.functions.Consumer<List<Route>>) this::storeKeys);
	}

	public final io.reactivex.Observable<Route> loadKeysFor(Integer account) {
		return ((BadgeStreamSource) keyRepository).loadPage(account.intValue()).flattenAsObservable(RouteListFlattener.INSTANCE);
	}

	public final void storeKeys(List<Route> keys) {
		for (Route key : keys) {
			((TokenStore) store).addValue( ((BeaconEntity) key).uuid, ((BeaconEntity) key).id );
		}
	}

}
