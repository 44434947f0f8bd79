package app.usher;

/**
 * The location repository (LocationRepositoryImpl) under the name the server screen's wiring gives
 * it.
 */
public interface BadgeDataSource {
}
