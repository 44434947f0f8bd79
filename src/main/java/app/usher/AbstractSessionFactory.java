/*
 * Builds Selection objects as new ServerConfig3 values that copy this object's URL, selection flag
 * and app version, with the caller's value put in place of one field. The methods are final, so
 * subclasses cannot change how sessions are built.
 */
package app.usher;

public abstract class AbstractSessionFactory extends ServerEntityValue {

    public AbstractSessionFactory(String serverUrl, String token, boolean isSelected, ConfigBean resource, SortOrder sortOrder) {
        super(serverUrl, token, isSelected, resource, sortOrder);
    }

    @Override
    public final Selection createSession(ConfigBean sortOrder) {
        return new ServerConfig3(this.serverUrl, this.token, this.selected,
                sortOrder, this.appVersion);
    }

    /**
     * The custom URL goes in the second constructor slot, which createSession fills with
     * this.token; the stored session bean is kept.
     */
    @Override
    public final Selection createSessionForServer(String customUrl) {
        return new ServerConfig3(this.serverUrl, customUrl, this.selected,
                this.session, this.appVersion);
    }

    @Override
    public final Selection createSessionWithServer(ConfigBean sortOrder, String serverUrl) {
        return new ServerConfig3(this.serverUrl, serverUrl, this.selected,
                sortOrder, this.appVersion);
    }
}
