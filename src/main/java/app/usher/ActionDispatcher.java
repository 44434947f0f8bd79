package app.usher;

/**
 * The binding under the name ConsumeInboxEntityActivity imports; the activity takes it from the
 * component as the Listener4 it is.
 */
public interface ActionDispatcher extends Listener4 {
}
