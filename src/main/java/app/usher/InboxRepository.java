package app.usher;

/**
 * The badge state use case under the name ConsumeInboxEntityActivity reads it by;
 * ItemOutcomeUseCase implements it.
 */
public interface InboxRepository {
}
