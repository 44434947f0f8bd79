package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Provider whose result is the lifecycle of the activity held by the module, under the name the
 * activity's graph calls; the first commit's ConsumeDataProvider provides it.
 */
public final class ConsumeDataLifecycleFactory implements dagger.internal.Factory {
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    public ConsumeDataLifecycleFactory(final ConsumeDataActivity.ConsumeDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ConsumeDataProvider(module).get();
    }

}
