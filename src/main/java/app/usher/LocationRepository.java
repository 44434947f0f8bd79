package app.usher;

/**
 * Where the current server is: its location as the server reports it. LocationRepositoryImpl holds
 * it.
 */
public interface LocationRepository {
  io.reactivex.Single<SortOrder> fetchCurrentLocation();
}
