package app.usher;

public final class ModuleProvider2 implements g.b.b {
    public final SessionModule module;
    public final j.a.a<TokenStore> sourceProvider;

    public ModuleProvider2(SessionModule module, j.a.a<TokenStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        SessionModule sessionModule = module;
        TokenStore source = sourceProvider.get();
        sessionModule.asPresenter(source);
        f.h.b.a.d.e0.a(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
