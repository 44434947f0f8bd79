package app.usher;

/**
 * Where a user's data is kept: the app's account (UsherAccount), bound as Listener5.
 */
public interface UserDataSource {
}
