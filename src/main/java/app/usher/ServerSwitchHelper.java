package app.usher;

/**
 * Removes the stored data and badges of a server, as the badge recovery screen builds it. The
 * data source is the server token store (an {@link AppMarker}).
 */
public class ServerSwitchHelper extends EntityRemover {
    public ServerSwitchHelper(SaveSettingUseCase store, DataSource source, ServerConfigStore helper, Callback database) {
        super(store, (AppMarker) source, helper, database);
    }
}
