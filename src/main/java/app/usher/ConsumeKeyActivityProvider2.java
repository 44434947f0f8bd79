package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

public final class ConsumeKeyActivityProvider2 implements g.b.b {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    public ConsumeKeyActivityProvider2(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // The module's activity must be non-null by the time this is called, as the check's
        // message states.
        ConsumeKeyDataActivity val = this.module.activity;
        f.h.b.a.d.e0.a(val, "Cannot return null from a non-@Nullable @Provides method");
        return val;
    }
}
