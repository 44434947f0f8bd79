/*
 * Dagger factory that returns the activity held by its ConsumeKeyDataActivityModule. It rejects a
 * null activity through Preconditions.checkNotNull with the standard Dagger message, so an unset
 * module field fails at injection time.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

public final class ConsumeKeyActivityProvider2 implements dagger.internal.Factory {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    public ConsumeKeyActivityProvider2(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeKeyDataActivity val = this.module.activity;
        dagger.internal.Preconditions.checkNotNull(val, "Cannot return null from a non-@Nullable @Provides method");
        return val;
    }
}
