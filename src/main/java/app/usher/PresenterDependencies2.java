/*
 * Keeps three collaborators together in final fields set once by the constructor: a cached item
 * repository, a delegating stream source and a push item repository.
 */
package app.usher;

public class PresenterDependencies2 {
    public final CachedItemRepository dataSource;
    public final DelegatingStreamSource settings;
    public final PushItemRepository logger;

    public PresenterDependencies2(CachedItemRepository repository, DelegatingStreamSource settingsSource, PushItemRepository pushItemRepository) {
        this.dataSource = repository;
        this.settings = settingsSource;
        this.logger = pushItemRepository;
    }
}
