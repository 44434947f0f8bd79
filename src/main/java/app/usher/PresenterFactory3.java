/*
 * Builds a new PushTokenIndex on every get(), taking all four dependencies from their providers at
 * that moment, so whether they are shared depends on each provider.
 */
package app.usher;

import app.usher.Factory;

import javax.inject.Provider;

public final class PresenterFactory3 implements Factory<PushTokenIndex> {
  public final Provider<EntryStore> entryStoreProvider;

  public final Provider<FetchCurrentUseCase> fetchCurrentUseCaseProvider;

  public final Provider<BaseIndex> baseIndexProvider;

  public final Provider<BadgeListCacheMarker> parserProvider;

  public PresenterFactory3(
      Provider<EntryStore> entryStoreProvider,
      Provider<FetchCurrentUseCase> fetchCurrentUseCaseProvider,
      Provider<BaseIndex> baseIndexProvider,
      Provider<BadgeListCacheMarker> parserProvider) {
    this.entryStoreProvider = entryStoreProvider;
    this.fetchCurrentUseCaseProvider = fetchCurrentUseCaseProvider;
    this.baseIndexProvider = baseIndexProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public PushTokenIndex get() {
    // The arguments follow the constructor's order: entry store, current-fetch use case, base
    // index, parser.
    return new PushTokenIndex(
        entryStoreProvider.get(),
        fetchCurrentUseCaseProvider.get(),
        baseIndexProvider.get(),
        parserProvider.get());
  }
}
