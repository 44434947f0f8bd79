/*
 * Decides whether the server's one qualifying entry names something other than excludedName.
 * createObservable loads the server list for orgName, processFavorites narrows it to exactly one
 * serverUrl, fetchFavorite runs the repository's completable for that name and falls back to the
 * cached name, and isNotExcluded turns the name into the Boolean result.
 */
package app.usher;

import java.util.List;
import java.util.concurrent.Callable;

public class FavoriteLookupTask extends RetryableObservable<Boolean> {
   public final String excludedName;
   public final UpdateHostUseCase favoriteCache;
   /**
    * Must be set before createObservable runs, which copies it into the shared ServerConfigLoader
    * each time.
    */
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

   public final io.reactivex.Single<String> fetchFavorite(String name) {
      RemoveCertificateTask repository = this.repository;
      // The name is written into the shared repository task before its completable is built, so
      // lookups that share one repository overwrite each other's name.
      repository.certificateName = name;
      io.reactivex.Single single = repository.buildCompletable().andThen(io.reactivex.Single.just(name));
      // Load the cached name lazily, on subscription
      Callable callable = this::loadCachedName;
      io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable, "singleSupplier is null");
      // Any error from the repository completable is replaced by the cached name instead of
      // failing the lookup.
      return single.onErrorResumeNext(io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.single.SingleDefer(callable)));
   }

   public final io.reactivex.SingleSource<String> loadCachedName() {
      return this.favoriteCache.createObservable();
   }

   public final io.reactivex.Single<Boolean> processFavorites(List<CloudServerItem> servers) {
      // singleOrError fails unless exactly one item passes the filter, so zero or two matching
      // servers end the chain with an error.
      return io.reactivex.Observable.just(servers).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable).filter(BooleanFieldPredicate.INSTANCE).map(FavoriteFieldExtractor.INSTANCE).singleOrError()
            .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<String, io.reactivex.Single>) this::fetchFavorite).map(name -> isNotExcluded((String) name));
   }

   public final boolean isNotExcluded(String name) {
      boolean notExcluded;
      // A name equal to excludedName gives false and any other name gives true; for example,
      // excludedName "a" and name "b" yield true.
      if (!name.equals(this.excludedName)) {
         notExcluded = true;
      } else {
         notExcluded = false;
      }

      return notExcluded;
   }

   @Override
   public io.reactivex.Single<Boolean> createObservable() {
      ServerConfigLoader requestBuilder = this.requestBuilder;
      requestBuilder.serverUrl = this.orgName;
      return requestBuilder.createObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Single>) this::processFavorites);
   }
}
