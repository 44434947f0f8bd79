/*
 * Loads one page of records from the badge API, maps them to cache items and stores them under
 * that page number.
 */
package app.usher;

import java.util.List;

/**
 * Summary: List model api.
 */
public class RecordsRepository  implements PagedDataSource
{
	public final javax.inject.Provider<BadgeApi> database;
	public final EventStore cache;
	public final KeyLayoutBuilder mapper;

	public RecordsRepository( javax.inject.Provider<BadgeApi> db, EventStore cache, KeyLayoutBuilder mapper)
	{
		this.database=db;
		this.cache=cache;
		this.mapper =mapper;
	}

	@Override
	public io.reactivex.Single< List< CacheItem>> loadPages( final int pageNo )
	{
		// The API provider is read on each call, and pageNo is passed as both arguments of
		// getPage.
		return database
				       .get()
				       .getPage(pageNo, pageNo)
				       .map( this::unwrap)
				       .map( list -> mapper.mapLayoutEntities( list, pageNo ) )
				       .doOnSuccess( (List< CacheItem> data)-> {
					       // Runs only on success, so an error from unwrap never reaches the
					       // cache.
					       cache.saveEvents(pageNo, data);
				       });
	}

	public final List<AbstractHolder> unwrap(retrofit2.Response<List<AbstractHolder>> response){
		if (!response.isSuccessful()) {
			// Turns a non-successful response into an error of the Single, with a message such as
			// HTTP 404 Not Found.
			throw new IllegalStateException("HTTP " + response.code() + " " + response.message());
		}
		return response.body();
	}


}
