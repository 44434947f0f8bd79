package app.usher;

/**
 * The usher code seed repository under the name the usher code repository reads it by: cached
 * seeds judged against the request's NTP seconds (PendingActionFlow), with the remote source
 * behind them.
 */
public class UsherCodeSeedRepository extends PendingActionFlow {

    public UsherCodeSeedRepository(UsherCodeSource store, UseCaseWrapper connector) {
        super(store, connector);
    }
}
