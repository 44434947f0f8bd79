/*
 * Dagger factory whose get calls AppModule.newRepository each time and returns the Callback3,
 * throwing NullPointerException if it is null.
 */
package app.usher;

public final class MonitorStateProvider implements dagger.internal.Factory {
    public final AppModule module;

    public MonitorStateProvider(final AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Callback3 store = this.module.newRepository();
        dagger.internal.Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
