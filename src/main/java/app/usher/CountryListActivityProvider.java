/*
 * Dagger factory that returns the activity held by the given ActivityModule.
 */
package app.usher;

import com.ralrerix.usher.ProvisionCountryListActivity;

public final class CountryListActivityProvider implements dagger.internal.Factory {
    public final ProvisionCountryListActivity.ActivityModule module;

    public CountryListActivityProvider(ProvisionCountryListActivity.ActivityModule router) {
        this.module = router;
    }

    @Override
    public Object get() {
        ProvisionCountryListActivity activity = module.activity;
        // If the module has no activity set, this fails with a NullPointerException instead of
        // returning null.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

}
