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
	public i.c.y<List<Route>> createObservable() {
		// Keys from every account id are gathered into one list, and that list is written to the
		// store.
		return userSession.createObservable().c(AccountIdFlattener.INSTANCE)
																	   .a((i.c.h0.h_2<Integer, i.c.r_2<Route>>) this::loadKeysFor)
																	   .o()
																	   .b((i.c.h0.f_2<List<Route>>) this::storeKeys);
	}

	public final i.c.r_2<Route> loadKeysFor(Integer account) {
		// The account id is unboxed, so a null id throws NullPointerException.
		return ((BadgeStreamSource) keyRepository).loadPage(account.intValue()).c(RouteListFlattener.INSTANCE);
	}

	/**
	 * Each key's uuid is written with its id. Every element must be a BeaconEntity.
	 */
	public final void storeKeys(List<Route> keys) {
		for (Route key : keys) {
			((StoreDataImpl) store).addValue( ((BeaconEntity) key).uuid, ((BeaconEntity) key).id );
		}
	}

}
