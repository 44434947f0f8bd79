package app.usher;

/**
 * The request listener under the name ConsumeInboxEntityActivity asks the component for;
 * TrueTimeClock implements it.
 */
public interface MessageApi extends RequestListener {
}
