/*
 * Holds three collaborators for a screen; the constructor takes listener before presenter, which
 * is the reverse of the field order.
 */
package app.usher;

public class ScreenDependencies {
    public final KeyCacheStore gateway;
    public final ItemsRepositoryAdapter presenter;
    public final ScheduleRepository listener;

    public ScreenDependencies(KeyCacheStore gateway, ScheduleRepository listener, ItemsRepositoryAdapter presenter) {
        this.gateway = gateway;
        this.presenter = presenter;
        this.listener = listener;
    }
}
