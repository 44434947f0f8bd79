/*
 * Builds a BeaconMonitor by reading each of its eight j.a.a fields through get() and passing the
 * values, in constructor order, to SessionModule.createSession. Nothing is cached: every get()
 * call reads the fields again and calls createSession anew. The enabled and count values are
 * unboxed with booleanValue and intValue, so a null Boolean or Integer from either throws
 * NullPointerException. The monitor goes through f.h.b.a.d.e0.a with the non-@Nullable @Provides
 * message before it is returned.
 */
package app.usher;

import android.content.Context;

public final class ConfigFactory implements g.b.b {
    public final SessionModule module;

    public final j.a.a<Boolean> enabled;

    public final j.a.a<String> name;

    public final j.a.a<Integer> count;

    public final j.a.a<TaskExecutor> storage;

    public final j.a.a<Context> context;

    public final j.a.a<LocationConfigProvider> clock;

    public final j.a.a<Callback3> policy;

    public final j.a.a<Marker2> provider;

    public ConfigFactory(
            SessionModule module,
            j.a.a<Boolean> enabledProvider,
            j.a.a<String> nameProvider,
            j.a.a<Integer> countProvider,
            j.a.a<TaskExecutor> storageProvider,
            j.a.a<Context> contextProvider,
            j.a.a<LocationConfigProvider> clockProvider,
            j.a.a<Callback3> policyProvider,
            j.a.a<Marker2> providerProvider) {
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
        BeaconMonitor monitor = module.createSession(
                enabled.get().booleanValue(),
                name.get(),
                count.get().intValue(),
                storage.get(),
                context.get(),
                clock.get(),
                policy.get(),
                provider.get());
        f.h.b.a.d.e0.a(monitor, "Cannot return null from a non-@Nullable @Provides method");
        return monitor;
    }
}
