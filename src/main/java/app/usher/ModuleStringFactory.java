/*
 * On each get, asks the module for a string built from the provider's current DeviceInfo. It
 * passes the result to f.h.b.a.d.e0.a, together with a message about null results, before
 * returning it.
 */
package app.usher;

public final class ModuleStringFactory implements g.b.b {
    public final ConfigHolder module;
    public final j.a.a<DeviceInfo> sourceProvider;

    @Override
    public Object get() {
        String result = module.provideString(sourceProvider.get());
        f.h.b.a.d.e0.a((Object) result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public ModuleStringFactory(ConfigHolder module, j.a.a<DeviceInfo> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }
}
