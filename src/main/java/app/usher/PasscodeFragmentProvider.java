/*
 * Dagger factory that returns the PasscodeValidationFragment held in its FragmentModule. get()
 * reads the fragment on each call and throws NullPointerException with Dagger's message when the
 * module holds none.
 */
package app.usher;

import com.ralrerix.usher.PasscodeValidationFragment;
import com.ralrerix.usher.PasscodeValidationFragment.FragmentModule;
import dagger.internal.Factory;

public final class PasscodeFragmentProvider implements Factory {
    public final FragmentModule module;

    @Override
    public Object get() {
        PasscodeValidationFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }

    public PasscodeFragmentProvider(FragmentModule module) {
        this.module = module;
    }
}
