package app.usher;

/**
 * The inbox page source under the name ConsumeInboxEntityActivity asks the component for;
 * RoomDataSource implements it.
 */
public interface MessageCache extends AccessCallback {
}
