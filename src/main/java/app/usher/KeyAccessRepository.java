package app.usher;

/**
 * The beacon access checks as the key usage use case takes them: {@link KeyAccessRepositoryImpl}.
 */
public interface KeyAccessRepository {
}
