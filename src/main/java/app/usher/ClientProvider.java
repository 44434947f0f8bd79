/*
 * Dagger factory whose get asks the host module's fragment for a client object and returns it.
 */
package app.usher;

import dagger.internal.Factory;

public final class ClientProvider implements Factory {
    public final HostFragment.HostModule module;

    public ClientProvider(HostFragment.HostModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        d.k.a.e_2 provideClient = module.fragment.h0();
        f.h.b.a.d.e0.a(provideClient,
                "Cannot return null from a non-@Nullable @Provides method");
        return provideClient;
    }
}
