package app.usher;

/**
 * The module's bindings as the session factories call them.
 */
public interface SessionModule {
    ServiceData asSessionView(BeaconMonitor presenter);

    StoreData asPresenter(TokenStore sessionPresenter);

    TokenStore newPresenter();
}
