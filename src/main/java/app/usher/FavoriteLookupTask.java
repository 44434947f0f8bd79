package app.usher;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * excludedName is fixed at construction. orgName must be set before createObservable is called.
 */
public class FavoriteLookupTask extends RetryableObservable<Boolean> {
   public final String excludedName;
   public final UpdateHostUseCase favoriteCache;
   public String orgName;
   public final ServerConfigLoader requestBuilder;
   public final RemoveCertificateTask repository;

   public FavoriteLookupTask(TaskExecutor executor, ConfigMarker5 config, RemoveCertificateTask repository, String excludedName, ServerConfigLoader requestBuilder, UpdateHostUseCase favoriteCache) {
      super(executor, config);
      this.excludedName = excludedName;
      this.repository = repository;
      this.requestBuilder = requestBuilder;
      this.favoriteCache = favoriteCache;
   }

   /**
    * Stores name on the shared repository before building its completable, so the name has to be
    * assigned first.
    */
   public final i.c.y<String> fetchFavorite(String name) {
      RemoveCertificateTask repository = this.repository;
      repository.certificateName = name;
      i.c.y single = repository.buildCompletable().a(i.c.y.b(name));
      // Load the cached name lazily, on subscription
      Callable callable = this::loadCachedName;
      i.c.i0.b.b.a(callable, "singleSupplier is null");
      return single.a(f.h.b.a.d.e0.a(new i.c.i0.e.f.b(callable)));
   }

   public final i.c.c0<String> loadCachedName() {
      return this.favoriteCache.createObservable();
   }

   /**
    * Flattens the server lists and keeps the items passing BooleanFieldPredicate. It then takes
    * each serverUrl, fetches the favorite for it, and tests the resulting names against
    * excludedName.
    */
   public final i.c.y<Boolean> processFavorites(List<ServerItem> servers) {
      return i.c.r_2.f(servers).a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a).a(BooleanFieldPredicate.INSTANCE).f(FavoriteFieldExtractor.INSTANCE).m()
            .a((i.c.h0.h_2) (i.c.h0.h_2<String, i.c.y>) this::fetchFavorite).d(this::isNotExcluded);
   }

   /**
    * The comparison is exact and case-sensitive. A null name throws NullPointerException.
    */
   public final boolean isNotExcluded(String name) {
      boolean notExcluded;
      if (!name.equals(this.excludedName)) {
         notExcluded = true;
      } else {
         notExcluded = false;
      }

      return notExcluded;
   }

   @Override
   public i.c.y<Boolean> createObservable() {
      ServerConfigLoader requestBuilder = this.requestBuilder;
      // orgName is written into the shared loader as serverUrl before each build.
      requestBuilder.serverUrl = this.orgName;
      return requestBuilder.createObservable().a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.y>) this::processFavorites);
   }
}
