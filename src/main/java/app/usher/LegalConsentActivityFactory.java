package app.usher;

import com.ralrerix.usher.LegalConsentActivity;

/**
 * Provides the legal consent activity held by the module as the legal presenter's view.
 */
public final class LegalConsentActivityFactory implements dagger.internal.Factory {
    public final LegalConsentActivity.ActivityModule module;

    public LegalConsentActivityFactory(LegalConsentActivity.ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return dagger.internal.Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method");
    }
}
