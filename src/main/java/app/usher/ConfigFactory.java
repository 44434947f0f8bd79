/*
 * Dagger factory that produces a BeaconMonitor by calling the module's createSession with eight
 * dependencies taken from their providers. Nothing is fetched in the constructor; each get call
 * asks every provider again, so what it receives depends on each provider's own scoping.
 */
package app.usher;

import android.content.Context;

public final class ConfigFactory implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<Boolean> enabled;

    public final javax.inject.Provider<String> name;

    public final javax.inject.Provider<Integer> count;

    public final javax.inject.Provider<TaskExecutor> storage;

    public final javax.inject.Provider<Context> context;

    public final javax.inject.Provider<LocationConfigProvider> clock;

    public final javax.inject.Provider<Callback3> policy;

    public final javax.inject.Provider<Marker2> provider;

    public ConfigFactory(
            AppModule module,
            javax.inject.Provider<Boolean> enabledProvider,
            javax.inject.Provider<String> nameProvider,
            javax.inject.Provider<Integer> countProvider,
            javax.inject.Provider<TaskExecutor> storageProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<LocationConfigProvider> clockProvider,
            javax.inject.Provider<Callback3> policyProvider,
            javax.inject.Provider<Marker2> providerProvider) {
        this.module = module;
        this.enabled = enabledProvider;
        this.name = nameProvider;
        this.count = countProvider;
        this.storage = storageProvider;
        this.context = contextProvider;
        this.clock = clockProvider;
        this.policy = policyProvider;
        this.provider = providerProvider;
    }

    @Override
    public Object get() {
        // The Boolean and Integer values are unboxed here, so a provider returning null for either
        // throws a NullPointerException before createSession runs.
        BeaconMonitor monitor = module.createSession(
                enabled.get().booleanValue(),
                name.get(),
                count.get().intValue(),
                storage.get(),
                context.get(),
                clock.get(),
                policy.get(),
                provider.get());
        // A null session from the module is rejected with a NullPointerException carrying this
        // message.
        dagger.internal.Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
        return monitor;
    }
}
