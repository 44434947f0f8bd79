/*
 * Dagger factory bound to one activity module that is fixed at construction; each get call invokes
 * that module's provideActivity method.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

public final class ConsumeKeyDataProvider implements dagger.internal.Factory {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    @Override
    public Object get() {
        module.provideActivity();
        return null;
    }

    public ConsumeKeyDataProvider(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }
}
