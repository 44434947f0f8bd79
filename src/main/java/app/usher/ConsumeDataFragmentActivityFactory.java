package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Provider whose result is the module's host fragment. The activity is hosted by no fragment, so
 * the result is null and the activity navigator starts its screens from the activity.
 */
public final class ConsumeDataFragmentActivityFactory implements dagger.internal.Factory {
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    public ConsumeDataFragmentActivityFactory(final ConsumeDataActivity.ConsumeDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.getHostActivity();
    }

}
