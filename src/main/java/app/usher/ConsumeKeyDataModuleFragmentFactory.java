package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

/**
 * Provides the module's fragment for the error navigator; the module holds none.
 */
public final class ConsumeKeyDataModuleFragmentFactory implements dagger.internal.Factory {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    public ConsumeKeyDataModuleFragmentFactory(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Nullable: the screen has no fragment of its own, so the navigators start from the activity.
        return this.module.provideFragmentInActivity();
    }
}
