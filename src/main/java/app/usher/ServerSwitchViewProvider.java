package app.usher;

/**
 * Provides the server screen's view from its holder; ModelProvider2 does the work.
 */
public final class ServerSwitchViewProvider implements dagger.internal.Factory {
    public final ModelProvider2 delegate;

    public ServerSwitchViewProvider(ServerSwitchFragment.FragmentHolder module) {
        this.delegate = new ModelProvider2(module);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
