/*
 * Dagger factory that returns the KeyListActivity held by its module on every get(), so all
 * injections share that one instance.
 */
package app.usher;

import com.ralrerix.usher.KeyListActivity;

public final class KeyListActivityFactory implements dagger.internal.Factory {
    public final KeyListActivity.ActivityModule module;

    public KeyListActivityFactory(final KeyListActivity.ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        KeyListActivity activity = this.module.activity;
        // A null activity in the module throws NullPointerException with the Provides message.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

}
