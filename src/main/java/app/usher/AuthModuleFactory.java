/*
 * Dagger factory whose get returns the fragment stored in the owner it was built with, after a
 * helper call with the non-null message.
 */
package app.usher;

import dagger.internal.Factory;

public final class AuthModuleFactory implements Factory<BadgeRecoveryFragment> {

    public final BadgeRecoveryFragment.ViewOwner holder;

    public AuthModuleFactory(BadgeRecoveryFragment.ViewOwner holder) {
        this.holder = holder;
    }

    @Override
    public BadgeRecoveryFragment get() {
        // Read on each get, so the fragment returned is whatever the owner holds at that moment.
        BadgeRecoveryFragment owner = this.holder.owner;
        f.h.b.a.d.e0.a(owner,
                "Cannot return null from a non-@Nullable @Provides method");
        return owner;
    }
}
